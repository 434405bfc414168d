/*
 * Supplies pages of books to the distribution list. Each request carries the fragment's current
 * price, commission and sales orders plus the page number. Before the item list of each response
 * is returned, the fragment copies the response's commission type onto every item.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import com.nj.baijiayun.module_common.temple.ListLoader;
import com.nj.baijiayun.module_distribution.api.DistributionApi;
import com.nj.baijiayun.module_distribution.bean.res.DtbBookListResponse;

import io.reactivex.Observable;

import java.util.List;

class BookListLoader extends ListLoader<DtbBookListResponse> {
    final DistributionListFragment fragment;
    final DistributionApi distributionApi;

    BookListLoader(DistributionListFragment fragment, DistributionApi distributionApi) {
        this.fragment = fragment;
        this.distributionApi = distributionApi;
    }

    @Override
    public Observable<DtbBookListResponse> createCall(int page) {
        return distributionApi.getBookList(fragment.priceOrder, fragment.commissionOrder, fragment.salesOrder, page);

    }

    @Override
    public List parseResponse(DtbBookListResponse response) {
        fragment.setCommissionToBooks(response);
        return response.getData().getList();
    }
}
