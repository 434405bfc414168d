package com.nj.baijiayun.module_public.helper.videoplay;

/**
 * Data of OneToOneTokenResult (no caller reads it).
 */
public class OneToOneTokenWrapper {
}
