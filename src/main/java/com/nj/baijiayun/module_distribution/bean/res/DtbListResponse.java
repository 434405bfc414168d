/*
 * Binds a response body to the wrapper holding both course and book lists.
 */
package com.nj.baijiayun.module_distribution.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_distribution.bean.DtbListWrapperBean;

public class DtbListResponse extends BaseResponse<DtbListWrapperBean> {
}
