/*
 * Injectable presenter that adds nothing to the raw BasePresenter2 type.
 */
package com.nj.baijiayun.module_common.base;

import javax.inject.Inject;

public class DefaultPresenter extends BasePresenter2{
    @Inject
    DefaultPresenter(){

    }
}
