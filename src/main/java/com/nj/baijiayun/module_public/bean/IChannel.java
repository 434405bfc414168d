package com.nj.baijiayun.module_public.bean;

/**
 * A channel header of a mixed list (courses, books, ...), which a channel holder opens.
 */
public interface IChannel {
}
