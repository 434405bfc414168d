/*
 * Injectable list data source whose page request and response parsing both return null.
 */
package com.nj.baijiayun.module_common.base;

import java.util.List;

import javax.inject.Inject;

public class DefaultDataSource extends BaseDataSource{
    @Inject
    DefaultDataSource(){

    }

    /**
     * Returns null for any page number.
     */
    @Override
    public io.reactivex.Observable createCall(int page) {
        return null;
    }

    @Override
    public List parseResponse(BaseResponse response) {
        return null;
    }
}
