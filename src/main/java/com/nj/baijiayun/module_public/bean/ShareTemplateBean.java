package com.nj.baijiayun.module_public.bean;

import com.nj.baijiayun.module_public.widget.banner.BannerItem;

/**
 * One background of the share poster; the poster's banner pages through them.
 */
public class ShareTemplateBean implements BannerItem {
    private int id;
    private String img;

    /**
     * The banner shows this template's img as its cover.
     */
    @Override
    public String getBannerCover() {
        return img;
    }
}
