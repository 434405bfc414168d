/*
 * Abstract ListLoader base type for this package's list data sources.
 */
package com.nj.baijiayun.module_common.base;

import com.nj.baijiayun.module_common.temple.ListLoader;

public abstract class BaseDataSource extends ListLoader {
}
