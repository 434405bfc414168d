/*
 * Holds one page of server items of any type T, read through getList.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class BaseListBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
