// Stand-in for the repackaged pull-to-refresh library's SpinnerStyle constants (not served).
package com.nj.baijiayun.refresh.b;

/**
 * How a footer moves while pulled: slid in with the content, or scaled in place.
 */
public enum SpinnerStyle {
    Translate, Scale
}
