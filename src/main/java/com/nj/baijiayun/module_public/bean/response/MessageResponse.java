/*
 * Holds a list of PublicMessageReadBean items and adds a total of their unread counts.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.ListResponse;
import com.nj.baijiayun.module_public.bean.PublicMessageReadBean;

public class MessageResponse extends ListResponse<PublicMessageReadBean> {

    /**
     * Sums getNotReadCount over every item; a null or empty list gives 0, and counts 2, 0 and 5
     * give 7.
     */
    public int getUnReadCount() {
        if (getData() == null || getData().size() == 0) {
            return 0;
        }
        int res = 0;
        for (int i = 0; i < getData().size(); i++) {
            res += getData().get(i).getNotReadCount();
        }
        return res;
    }
}
