/*
 * Turns the single channel response into one flat list: a course header followed by the courses,
 * then a book header followed by the books.
 */
package com.nj.baijiayun.module_distribution.ui.list;

import com.nj.baijiayun.module_common.temple.ListLoader;
import com.nj.baijiayun.module_distribution.bean.ChannelBean;
import com.nj.baijiayun.module_distribution.bean.DtbListWrapperBean;
import com.nj.baijiayun.module_distribution.bean.res.DtbListResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

class ChannelListLoader extends ListLoader<DtbListResponse> {

    final ChannelListFragment fragment;

    ChannelListLoader(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<DtbListResponse> createCall(int page) {
        // The page number is ignored, so every page asks for the same whole channel list.
        return fragment.distributionApi.getChannelList();
    }

    @Override
    public List parseResponse(DtbListResponse response) {
        DtbListWrapperBean wrapper = response.getData();
        List list = new ArrayList();
        // each non-empty group is preceded by its channel header
        if (wrapper.getCourseList() != null && wrapper.getCourseList().size() > 0) {
            list.add(new ChannelBean().setCourseType());
            list.addAll(wrapper.getCourseList());
        }
        if (wrapper.getBookBeanList() != null && wrapper.getBookBeanList().size() > 0) {
            list.add(new ChannelBean().setBookType());
            list.addAll(wrapper.getBookBeanList());
        }
        // A null or empty group is left out together with its header; for example, two courses and
        // no books give [course header, course, course].
        return list;
    }
}
