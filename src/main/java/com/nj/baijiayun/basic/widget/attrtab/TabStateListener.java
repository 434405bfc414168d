/*
 * Receives each selected state that BaseTab.setSelected passes on, repeats included.
 */
package com.nj.baijiayun.basic.widget.attrtab;

public interface TabStateListener {
    void onStateChanged(boolean selected);
}
