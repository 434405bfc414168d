package com.nj.baijiayun.module_common.temple;

import java.util.List;

/**
 * What a list presenter tells its list page: a loaded page (the first page replaces the list) and
 * whether more pages follow, or a failed load.
 */
public interface ListPageView {

    /**
     * hasMore is false when this page was the last.
     */
    void showPage(List<?> items, boolean firstPage, boolean hasMore);

    void showPageError(Exception e);
}
