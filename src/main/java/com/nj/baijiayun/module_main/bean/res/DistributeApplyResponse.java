/*
 * Binds BaseResponse's data to DistributeApplyBean so the answer parses into that type.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.DistributeApplyBean;

public class DistributeApplyResponse extends BaseResponse<DistributeApplyBean> {
}
