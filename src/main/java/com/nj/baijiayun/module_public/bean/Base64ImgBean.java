package com.nj.baijiayun.module_public.bean;

/**
 * An image as a data URI: "data:image/png;base64," followed by the encoded bytes.
 */
public class Base64ImgBean {
    private String base64;

    /**
     * This is the whole data URI with its prefix. Strip up to the comma before decoding.
     */
    public String getBase64() {
        return base64;
    }
}
