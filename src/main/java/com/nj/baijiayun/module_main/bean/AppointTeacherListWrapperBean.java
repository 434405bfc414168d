package com.nj.baijiayun.module_main.bean;

import com.nj.baijiayun.module_public.bean.PublicTeacherBean;

import java.util.List;

/**
 * The home page's row of appointed teachers, shown as one horizontal list.
 */
public class AppointTeacherListWrapperBean {
    /**
     * Filled by Gson from the "datas" key. It is null when the key is missing.
     */
    private List<PublicTeacherBean> datas;

    public List<PublicTeacherBean> getDatas() {
        return datas;
    }
}
