package com.nj.baijiayun.module_public.temple;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged list, with the number of pages there are.
 */
public class BaseListPageWrapperBean<T> {
    private List<T> list;
    /**
     * Gson leaves it at zero when the reply has no total_page.
     */
    @SerializedName("total_page")
    private int totalPage;

    public List<T> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
