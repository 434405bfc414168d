/*
 * Builds the animated-page layer of a PPTView: a web-page view and a whiteboard, both added to the
 * PPTView at full size. attachRoom hands the room to both views and then loads the base page
 * address. Page changes and size changes go to the web view, while the document list and the tap
 * and double-tap listeners go to the whiteboard. destroy releases both views.
 */
package app.ppt;

import android.view.GestureDetector;
import android.view.ViewGroup;

import app.doclist.DocumentInfo;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.ppt.PPTView;
import com.baijiayun.playback.ppt.WhiteboardView;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.ppt.animppt.LPAnimPPTView;
import com.baijiayun.playback.ppt.photoview.OnViewTapListener;

import java.util.List;

/**
 * The animated PPT of a PPTView: the H5 page in a web view, with a transparent whiteboard on top
 * that draws the shapes and takes the taps.
 */
public class AnimPPT {
    public LPAnimPPTView animPPTView;
    public WhiteboardView whiteboard;

    public AnimPPT(PPTView pptView) {
        animPPTView = new LPAnimPPTView(pptView.getContext());
        animPPTView.setRouterListener(pptView);
        whiteboard = new WhiteboardView(pptView.getContext());
        whiteboard.setAnimPPT(true);
        // The whiteboard is added after the page view, so as the later child it is drawn above it
        // and receives touches first; swapping these two lines would hide the drawings behind the
        // page and send taps to the web view.
        pptView.addView(animPPTView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pptView.addView(whiteboard, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void attachRoom(PBRoom room) {
        animPPTView.setPBRoom(room);
        whiteboard.attachPBRoom(room);
        animPPTView.loadUrl(PBConstants.BASE_ANIM_PPT_URL);
    }

    public void setDocList(List<DocumentInfo.DocPage> docList) {
        whiteboard.setDocList(docList);
    }

    /**
     * The change model goes to the web view unchanged; the whiteboard is not told of the page
     * change here.
     */
    public void updatePage(LPAnimChangeModel changeModel) {
        animPPTView.gotoPage(changeModel);
    }

    public void onSizeChange() {
        animPPTView.sizeChange();
    }

    public WhiteboardView getWhiteboard() {
        return whiteboard;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        whiteboard.setOnViewTapListener(listener);
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        whiteboard.setOnDoubleTapListener(listener);
    }

    public void destroy() {
        animPPTView.destroy();
        whiteboard.destroy();
    }
}
