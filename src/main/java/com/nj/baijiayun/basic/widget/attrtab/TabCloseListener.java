/*
 * Callback a tab calls to ask its host to clear the current selection.
 */
package com.nj.baijiayun.basic.widget.attrtab;

public interface TabCloseListener {
    void close();

}
