package com.nj.baijiayun.module_public.bean;

/**
 * Where an uploaded file was stored.
 */
public class PublicUploadBean {
    /**
     * The stored file's address as the server returns it.
     */
    private String url;
}
