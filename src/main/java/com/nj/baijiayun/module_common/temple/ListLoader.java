package com.nj.baijiayun.module_common.temple;

import com.nj.baijiayun.module_common.base.BaseResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * One page source of a list screen: createCall requests a page, parseResponse takes its items.
 */
public abstract class ListLoader<R extends BaseResponse> {

    public abstract Observable<R> createCall(int page);

    public abstract List parseResponse(R response);

    /**
     * The items of a page; a page the server refuses fails with the server's message.
     */
    public Observable<List> load(int page) {
        return createCall(page).map(response -> {
            // A refused response becomes an error carrying the server's message. It reaches the
            // subscriber's onError, and parseResponse is skipped.
            if (!response.isSuccess()) throw new Exception(response.getMsg());
            return parseResponse(response);
        });
    }
}
