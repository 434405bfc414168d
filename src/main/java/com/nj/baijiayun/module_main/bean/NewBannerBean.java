/*
 * Banner entry read from JSON that implements BannerItem, so the banner widget gets its cover
 * image through getBannerCover.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_public.widget.banner.BannerItem;

public class NewBannerBean implements BannerItem {
    @SerializedName("link_content")
    private String linkContent;
    @SerializedName("banner_img")
    private String bannerImg;
    /**
     * Kept as a raw int, and no mapping of its values is done here.
     */
    @SerializedName("link_type")
    private int linkType;

    /**
     * Returns the same field as getBannerImg, so setBannerImg also changes the cover the widget
     * sees.
     */
    @Override
    public String getBannerCover() {
        return bannerImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }
}
