package com.nj.baijiayun.module_common.constant;

/**
 * Where a share goes.
 */
public class ShareType {
    /**
     * Share targets are told apart by these int codes, 1 to 4.
     */
    public static final int WX = 1;
    public static final int WX_CIRCLE = 2;
    public static final int QQ = 3;
    /** A poster image of the shared page. */
    public static final int IMG = 4;
}
