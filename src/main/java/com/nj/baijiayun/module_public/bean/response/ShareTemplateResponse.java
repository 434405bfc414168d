/*
 * Binds ListResponse's item type to ShareTemplateBean, giving a concrete list response class.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.nj.baijiayun.module_common.base.ListResponse;
import com.nj.baijiayun.module_public.bean.ShareTemplateBean;

public class ShareTemplateResponse extends ListResponse<ShareTemplateBean> {
}
