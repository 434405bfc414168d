package com.baijiayun.livecore.ppt.smallblackboard;

import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

/** The small-blackboard window's side of its pager: it sets up and drops each board page. */
public interface IWhiteboardViewCallback {

    /** A board page was built for layer layoutId; width and height are the board picture's size. */
    void instantiateWhiteboardView(WhiteboardView view, String layoutId, int width, int height);

    /**
     * Called after the page is removed from the pager and before it is destroyed.
     */
    void destroyWhiteboardView(WhiteboardView view);

    /**
     * layer is the id of the page's layer, the same one given to instantiateWhiteboardView.
     */
    void onPageChange(int index, String layer);
}
