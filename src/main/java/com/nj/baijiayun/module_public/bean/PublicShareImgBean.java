package com.nj.baijiayun.module_public.bean;

/**
 * A share poster image made by the server.
 */
public class PublicShareImgBean {
    /**
     * The poster image's address, filled from "img". It is null when absent.
     */
    private String img;
}
