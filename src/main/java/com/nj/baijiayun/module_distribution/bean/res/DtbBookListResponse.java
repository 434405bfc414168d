/*
 * Binds a response body to one page of books with its commission type.
 */
package com.nj.baijiayun.module_distribution.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_distribution.bean.DtbBookBean;
import com.nj.baijiayun.module_distribution.bean.DtbPageBean;

public class DtbBookListResponse extends BaseResponse<DtbPageBean<DtbBookBean>> {
}
