package com.nj.baijiayun.module_common.base;

import java.util.List;

/**
 * @描述: 包含List对象的响应
 */

public class ListResponse<T> extends BaseResponse<List<T>> {
}
