/*
 * Gives access to the blackboard window, its setup and scrolling.
 */
package com.baijiayun.groupclassui.window.blackboard;

public interface BlackboardListener {

    BlackImageWindow getBlackImageWindow();

    void initBlackboardListener();

    void scrollTo(float scrollFraction);
}
