/*
 * Wraps the banner list, held in the field data, as NewBannerBean entries.
 */
package com.nj.baijiayun.module_main.bean;

import java.util.List;

public class WxBannerItemBean {

    private List<NewBannerBean> data;

    public List<NewBannerBean> getData() {
        return data;
    }

    public void setData(List<NewBannerBean> data) {
        this.data = data;
    }
}
