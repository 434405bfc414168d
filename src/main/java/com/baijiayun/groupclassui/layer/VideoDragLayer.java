/*
 * Carries one drag at a time through three calls: startEnlarge lifts the seat's video into this
 * layer, scrollVideo moves it by each touch delta, and scrollEndEnlarge drops it. dragWindow and
 * videoWindow hold the drag between these calls, and a non-null dragWindow blocks a new start.
 * lastRawX and lastRawY keep the previous touch point. On the drop, the video's centre is turned
 * into fractions of the blackboard and sent to the live room as a player-view update.
 */
package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.window.video.VideoContainerWindow;
import com.baijiayun.groupclassui.window.video.VideoWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags a seat's video onto the blackboard. A long press lifts the video out of its seat, enlarged,
 * under the finger; let go over the blackboard, the room is asked to put the video there at that
 * spot, and in any case the video first goes back to its seat, which the room's answer then moves.
 */
public class VideoDragLayer extends BaseLayer {

    private VideoContainerWindow dragWindow;
    private VideoWindow videoWindow;
    private OnVideoResetListener onVideoResetListener;
    private float lastRawX, lastRawY;

    public VideoDragLayer(@NonNull Context context) {
        super(context);
    }

    public void setOnVideoResetListener(OnVideoResetListener onVideoResetListener) {
        this.onVideoResetListener = onVideoResetListener;
    }

    public void startEnlarge(float startScale, VideoContainerWindow window, float rawX, float rawY) {
        // Skips a seat without video, and any second start while a drag is still open.
        if (window == null || window.getVideoWindow() == null || dragWindow != null) {
            return;
        }
        View seatView = window.getView();
        // The lifted size is the seat's current size times startScale, e.g. 160x90 at 1.5 gives
        // 240x135.
        int width = (int) (seatView.getWidth() * startScale);
        int height = (int) (seatView.getHeight() * startScale);
        dragWindow = window;
        videoWindow = window.dragToBlackboard();
        // At least 1 pixel each way, for a seat that is not laid out yet.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.max(width, 1), Math.max(height, 1));
        int[] self = new int[2];
        getLocationOnScreen(self);
        // Margins are in this layer's coordinates: the screen point minus the layer's screen
        // origin, less half the size to centre the video under the finger, e.g. 500 - 100 - 120 =
        // 280.
        params.leftMargin = (int) rawX - self[0] - width / 2;
        params.topMargin = (int) rawY - self[1] - height / 2;
        // A view can have only one parent, and addView throws if the view is still attached
        // elsewhere.
        if (videoWindow.getView().getParent() != null) {
            ((ViewGroup) videoWindow.getView().getParent()).removeView(videoWindow.getView());
        }
        addView(videoWindow.getView(), params);
        lastRawX = rawX;
        lastRawY = rawY;
    }

    public void scrollVideo(float rawX, float rawY) {
        if (videoWindow == null) {
            return;
        }
        View v = videoWindow.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
        // Moves by the change since the last touch point, not to an absolute position.
        params.leftMargin += (int) (rawX - lastRawX);
        params.topMargin += (int) (rawY - lastRawY);
        v.setLayoutParams(params);
        lastRawX = rawX;
        lastRawY = rawY;
    }

    /**
     * The drop: the video goes back to its seat, and if it was let go over the blackboard the
     * room is asked to show it there, endScale times its seat size.
     */
    public void scrollEndEnlarge(float endScale) {
        if (videoWindow == null) {
            return;
        }
        View v = videoWindow.getView();
        int[] at = new int[2];
        // Read while the view is still in this layer, before removeView.
        v.getLocationOnScreen(at);
        int centerX = at[0] + v.getWidth() / 2;
        int centerY = at[1] + v.getHeight() / 2;
        // The seat's size, not the enlarged one, is the base for endScale.
        int seatWidth = dragWindow.getView().getWidth();
        int seatHeight = dragWindow.getView().getHeight();
        removeView(v);
        String userId = videoWindow.getUserId();
        String mediaId = videoWindow.getMediaId();
        if (onVideoResetListener != null) {
            onVideoResetListener.onVideoReset(userId, videoWindow);
        }
        if (router != null && getContext() instanceof GroupClassActivity) {
            GroupClassActivity activity = (GroupClassActivity) getContext();
            View board = activity.findViewById(com.baijiayun.groupclassui.R.id.activity_group_class_sync_container);
            int[] boardAt = new int[2];
            board.getLocationOnScreen(boardAt);
            int boardWidth = activity.getBlackboardWidth(), boardHeight = activity.getBlackboardHeight();
            // Hit test on the video's centre, edges included; a board of zero size skips the
            // request.
            if (boardWidth > 0 && boardHeight > 0 && centerX >= boardAt[0] && centerX <= boardAt[0] + boardWidth
                    && centerY >= boardAt[1] && centerY <= boardAt[1] + boardHeight) {
                // Sizes and corner are fractions of the board, clamped so the video stays inside
                // it. E.g. seat 160x90, endScale 2, board 1280x720: width and height are 0.25. A
                // centre at (1200, 360) on the board gives x = 0.9375 - 0.125 = 0.8125, clamped to
                // 0.75, and y = 0.375.
                float width = seatWidth * endScale / boardWidth;
                float height = seatHeight * endScale / boardHeight;
                float x = Math.max(0, Math.min(1 - width, (float) (centerX - boardAt[0]) / boardWidth - width / 2));
                float y = Math.max(0, Math.min(1 - height, (float) (centerY - boardAt[1]) / boardHeight - height / 2));
                requestToBlackboard(userId, mediaId, x, y, width, height);
            }
        }
        // Clearing these lets the next startEnlarge through.
        dragWindow = null;
        videoWindow = null;
    }

    @SuppressWarnings("unchecked")
    private void requestToBlackboard(String userId, String mediaId, float x, float y, float width, float height) {
        List<LPPlayerViewUpdateModel.PlayerPosition> all = (List<LPPlayerViewUpdateModel.PlayerPosition>) router.getObjectByKey(EventKey.AllPlayerViewList);
        // Copied, so the list held by the router is not changed; null starts an empty list.
        all = all == null ? new ArrayList<>() : new ArrayList<>(all);
        LPPlayerViewUpdateModel model = new LPPlayerViewUpdateModel();
        model.action = LPConstants.LPPlayerAction.ADD;
        model.id = userId;
        model.mediaId = FECompatUtil.getIOSMediaIdFromMediaId(mediaId);
        LPPlayerViewUpdateModel.PlayerPosition position = new LPPlayerViewUpdateModel.PlayerPosition();
        position.id = userId;
        position.x = String.valueOf(x);
        position.y = String.valueOf(y);
        position.width = String.valueOf(width);
        position.height = String.valueOf(height);
        // Appended to the existing positions, and the whole list goes in model.all.
        all.add(position);
        model.all = all;
        router.getLiveRoom().requestPlayerViewUpdate(model);
    }

    @Override
    public void onDestroy() {
        removeAllViews();
        dragWindow = null;
        videoWindow = null;
        onVideoResetListener = null;
        super.onDestroy();
    }

    public interface OnVideoResetListener {
        void onVideoReset(String userId, VideoWindow window);
    }
}
