/*
 * Supplies the cover image URL for each banner page.
 */
package com.nj.baijiayun.module_public.widget.banner;

public interface BannerItem {
    public String getBannerCover();

}
