/*
 * Wraps a VideoWindow in a titled, movable frame that either sits in a seat or floats on the
 * blackboard. The constructor fixes the mode. Seat containers get a touch listener that turns a
 * long press and drag into an enlarge-and-drag through the seat layer's drag layer, and, when
 * enabled, a double tap into an ADD request for the blackboard. Blackboard containers instead
 * publish move, stick and close events, giving the window's position as fractions of its parent.
 * dragToBlackboard and backToSeat move the inner video view out of and back into the container's
 * frame, and the small-class template sets the enlarge scale factors.
 */
package com.baijiayun.groupclassui.window.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.layer.SeatLayer;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.utils.LPLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoContainerWindow extends BaseTitledWindow {

    //region 基本方法>>>
    @Override protected void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ppt_window_top,rlTitleContainer);
    }

    @Override protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_window_video_container,rlContentContainer);
    }

    @Override protected void onCreateFooterView(Context context) {

    }

    public VideoContainerWindow(Context context) {
        this(context, new VideoWindow(context), false);
    }

    public VideoContainerWindow(Context context, @NonNull VideoWindow videoWindow) {
        this(context, videoWindow, true);
    }

    /**
     * The one-argument form builds a fresh video window for a seat; the two-argument form takes
     * one already on the blackboard. On the blackboard the scale icon is shown only to a teacher
     * or assistant. In one-on-one classes the placeholder becomes a centred 64dp square and both
     * scales are 1.1, or 1.4 on a tablet. Otherwise a long press enlarges to 1.2 and the drag ends
     * at 2.
     */
    public VideoContainerWindow(Context context, @NonNull VideoWindow videoWindow, boolean isJoinBlackboard) {
        super(context);
        this.videoWindow = videoWindow;
        this.isJoinBlackboard = isJoinBlackboard;
        showContainer(false);
        if (isJoinBlackboard) {
            showScaleIcon(iRouter.getLiveRoom().isTeacherOrAssistant());
            videoWindow.setJoinBlackboard(true);
        } else {
            showScaleIcon(false);
        }
        initView();
        initListener();
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DisplayUtils.dip2px(context, 64), DisplayUtils.dip2px(context, 64));
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            $.id(R.id.window_video_container_to_seat_placeholder).view().setLayoutParams(params);
            startScale = ONE2ONE_SCALE_RATIO;
            endScale = ONE2ONE_SCALE_RATIO;
            if (Utils.isPad(context)) {
                startScale = ONE2ONE_SCALE_RATIO_PAD;
                endScale = ONE2ONE_SCALE_RATIO_PAD;
            };
        } else {
            startScale = PRESS_SCALE_RATIO;
            endScale = JOIN_BLACKBOARD_RATIO;
        }
    }
    //endregion

    //region 变量>>>
    private final String TAG = VideoWindow.class.getCanonicalName();
    /**
     * Scale factors for the seat-to-blackboard drag: the start scale applies during the long
     * press, and the end scale applies when the drag ends and when sizing the double-tap copy.
     */
    private static final float JOIN_BLACKBOARD_RATIO = 2;
    private static final float PRESS_SCALE_RATIO = 1.2f;
    static final float ONE2ONE_SCALE_RATIO = 1.1f;
    static final float ONE2ONE_SCALE_RATIO_PAD = 1.4f;
    private VideoWindow videoWindow;// 内部包含普通视频
    private FrameLayout flContainer;
    /**
     * Mode of this container, set by the constructor and switched on by dragToBlackboard;
     * isJoinedBlackboard asks the inner video window instead.
     */
    private boolean isJoinBlackboard = false;
    private IMediaModel iMediaModel;
    private float startScale;
    private float endScale;
    /**
     * Set by bindToSeat and held weakly. Until it is set, the seat touch listener consumes every
     * touch and does nothing.
     */
    private WeakReference<SeatLayer> seatLayerWeakReference;
    private boolean isSupportGesture = true;// 视频支持手势
    private boolean isSupportDoubleClick = false;// 支持拖拽到黑板
    //endregion

    private void initView() {
        if (videoWindow.getView() == null) {
            return;
        }
        flContainer = $.id(R.id.window_video_container_fl).view();
        // An Android view can have only one parent, so the video view is detached first;
        // removeAllViews empties its old parent entirely, not just this child.
        if (videoWindow.getView() != null && videoWindow.getView().getParent() != null) {
            ((ViewGroup) videoWindow.getView().getParent()).removeAllViews();
        }
        flContainer.addView(videoWindow.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes a video window back from the blackboard, fills the frame with it and marks it as no
     * longer on the blackboard. Teachers and assistants then lose the back-to-seat and placeholder
     * markers.
     */
    public void backToSeat(VideoWindow videoWindow) {
        if (videoWindow.getView() == null) {
            return;
        }
        this.videoWindow = videoWindow;

        if (videoWindow.getView().getParent() != null) {
            ((ViewGroup) videoWindow.getView().getParent()).removeAllViews();
        }
        flContainer.addView(videoWindow.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoWindow.setJoinBlackboard(false);
        if (iRouter.getLiveRoom().isTeacherOrAssistant()) {// 老师或助教隐藏返回原位图标
            $.id(R.id.window_video_container_back_to_seat).visibility(View.GONE);
            $.id(R.id.window_video_container_to_seat_placeholder).visibility(View.GONE);
        }
    }

    public void bindToSeat(SeatLayer seatLayer) {
        seatLayerWeakReference = new WeakReference<>(seatLayer);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        WeakReference<VideoContainerWindow> containerWindowWeakReference;
        /**
         * Set by onLongPress and cleared by the touch listener on ACTION_UP; while it is true,
         * moves drag the enlarged copy.
         */
        boolean isLongPress = false;

        GestureListener(VideoContainerWindow videoContainerWindow) {
            containerWindowWeakReference = new WeakReference<>(videoContainerWindow);
        }

        /**
         * Sends an ADD player-view request for this user's video together with the full position
         * list, which is the stored AllPlayerViewList plus the new entry. The new window is sized
         * endScale times the seat view relative to the blackboard and centred. Example: a 200px
         * wide view, end scale 2 and a 1000px blackboard give width 0.4 and x (1000 − 400) / 2000
         * = 0.3, leaving 0.3 on each side.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            LPLogger.d(TAG, "onDoubleTap: start...");
            // 不支持双击时，不添加到黑板
            if (!isSupportDoubleClick) {
                return super.onDoubleTap(e);
            }

            VideoContainerWindow window = containerWindowWeakReference.get();

            // 发布修改命令
            List<LPPlayerViewUpdateModel.PlayerPosition> playlist = (List<LPPlayerViewUpdateModel.PlayerPosition>) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
            LPPlayerViewUpdateModel model = new LPPlayerViewUpdateModel();
            model.action = LPConstants.LPPlayerAction.ADD;
            model.id = window.getVideoWindow().getUserId();
            model.mediaId = FECompatUtil.getIOSMediaIdFromMediaId(window.getVideoWindow().getMediaId());
            LPPlayerViewUpdateModel.PlayerPosition position = new LPPlayerViewUpdateModel.PlayerPosition();
            position.id = window.getVideoWindow().getUserId();

            GroupClassActivity activity = (GroupClassActivity) window.getView().getContext();
            if (activity == null) {
                LPLogger.e(TAG, "drag video to blackboard: can't get blackboard width and height");
                return super.onDoubleTap(e);
            }
            position.width = String.valueOf(window.getView().getWidth() * endScale / activity.getBlackboardWidth());
            position.height = String.valueOf(window.getView().getHeight() * endScale / activity.getBlackboardHeight());

            position.x = String.valueOf((activity.getBlackboardWidth() - window.getView().getWidth() * endScale)/(activity.getBlackboardWidth() * 2));
            position.y = String.valueOf((activity.getBlackboardHeight() - window.getView().getHeight() * endScale)/(activity.getBlackboardHeight() * 2));
            // With no stored list, the request carries only the new position.
            if (playlist == null) {
                playlist = new ArrayList<>();
            }
            playlist.add(position);
            model.all = playlist;
            iRouter.getLiveRoom().requestPlayerViewUpdate(model);
            return true;
        }

        /**
         * A long press on a seat video starts the drag to the blackboard, unless the video is
         * already on it or the current user is a student. The enlarge starts at startScale from
         * the touch's screen coordinates.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            Log.d(TAG, "onLongPress: start....");
            if (videoWindow != null && videoWindow.isJoinBlackboard()) {// 如果当前已在画板上，不加入画板
                return;
            }

            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {// 学生不响应
                return;
            }
            isLongPress = true;
            SeatLayer seatLayer = seatLayerWeakReference.get();
            if (seatLayer.getDragLayer() != null) {
                VideoContainerWindow window = containerWindowWeakReference.get();
                seatLayer.getDragLayer().startEnlarge(startScale, window, e.getRawX(), e.getRawY());
            }
        }
        /**
         * On a seat, a confirmed single tap opens the video menu 40dp right of and 2dp below the
         * touch point, when the menu is enabled.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (videoWindow != null && videoWindow.isShowMenu() && !isJoinedBlackboard()) {
                videoWindow.showMenu(DisplayUtils.dip2px(videoWindow.getView().getContext(), 40) + (int) e.getRawX(), DisplayUtils.dip2px(videoWindow.getView().getContext(), 2) + (int) e.getRawY());
            }

            return true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {

        // For blackboard containers only, this shows the same menu, then lets a teacher or
        // assistant pin the window by publishing StickVideoWindow with its current position.
        setOnSingleTapListener(event -> {
            if (!isJoinBlackboard) {
                return;
            }

            if (videoWindow != null && videoWindow.isShowMenu() && isJoinedBlackboard() && videoWindow.getView() != null) {
                videoWindow.showMenu(DisplayUtils.dip2px(videoWindow.getView().getContext(), 40) + (int) event.getRawX(), DisplayUtils.dip2px(videoWindow.getView().getContext(), 2) + (int) event.getRawY());
            }

            //非老师或助教角色不修改信息
            if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                return;
            }
            // 发布修改命令
            iRouter.getSubjectByKey(EventKey.StickVideoWindow).onNext(getPlayerPosition());
        });

        setOnDoubleTapListener(event -> {

        });
        // Both resizing and moving publish MoveVideoWindow with the freshly computed fractional
        // position.
        setOnWindowRepositionListener(new BaseWindow.OnWindowRepositionListener() {
            @Override
            public void OnWindowScale(int width, int height) {
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }

            @Override
            public void onWindowMove(int dx, int dy) {
                // 发布修改命令
                iRouter.getSubjectByKey(EventKey.MoveVideoWindow).onNext(getPlayerPosition());
            }
        });

        // The close button and the back-to-seat button both publish CloseVideoWindow with the
        // video's user id, and only for a teacher or assistant.
        ivClose.setOnClickListener(v -> {
            // 发布删除命令
            if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                return;
            }
            iRouter.getSubjectByKey(EventKey.CloseVideoWindow).onNext(videoWindow.getUserId());
        });
        $.id(R.id.window_video_container_back_to_seat).clicked(v -> {
            // 发布删除命令
            if (!iRouter.getLiveRoom().isTeacherOrAssistant()) {
                return;
            }
            iRouter.getSubjectByKey(EventKey.CloseVideoWindow).onNext(videoWindow.getUserId());
        });

        // This applies to seat containers only. The listener returns true for every event, so it
        // consumes all touches. Moves are handled only during a long press; other moves return
        // early and skip the gesture detector. ACTION_UP ends the drag at endScale. The gesture
        // detector sees events only while the seat layer is in board layout.
        if (!isJoinBlackboard) {
            final GestureListener gestureListener = new GestureListener(this);
            final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getView().getContext(), gestureListener);
            getView().setOnTouchListener((v, event) -> {
                if (!isSupportGesture) {
                    return true;// 拦截事件但不响应
                }
                if (seatLayerWeakReference == null) {
                    return true;
                }
                SeatLayer seatLayer = seatLayerWeakReference.get();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (gestureListener.isLongPress) {
                            if (seatLayer.getDragLayer() != null) {
                                seatLayer.getDragLayer().scrollVideo(event.getRawX(), event.getRawY());
                            }
                        } else {// 如果不是长按阶段
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (gestureListener.isLongPress) {
                            gestureListener.isLongPress = false;
                            if (seatLayer.getDragLayer() != null) {
                                seatLayer.getDragLayer().scrollEndEnlarge(endScale);
                            }
                        }
                        break;
                }
                // 此处先消费掉touch 在设置自定义gesture
                if (seatLayer.isBoardLayout() && isSupportGesture) {
                    gestureDetectorCompat.onTouchEvent(event);
                }
                return true;
            });
        }
    }


    /**
     * Needs setMediaModel first. When the media belongs to the current user and that user is a
     * teacher, the back-to-seat button is shown; anyone else sees the placeholder.
     */
    public void showPlaceholder() {
        // 占位
        if (iMediaModel.getUser().getUserId().equals(iRouter.getLiveRoom().getCurrentUser().getUserId()) && iMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) {
            $.id(R.id.window_video_container_back_to_seat).visibility(View.VISIBLE);
        } else {
            $.id(R.id.window_video_container_to_seat_placeholder).visibility(View.VISIBLE);
        }
    }

    public IMediaModel getMediaModel() {
        return iMediaModel;
    }

    /**
     * Passes the model to the inner video window as well, so both refer to the same media.
     */
    public void setMediaModel(IMediaModel iMediaModel) {
        videoWindow.setMediaModel(iMediaModel);
        this.iMediaModel = iMediaModel;
    }


    /**
     * Empties the frame, marks this container as on the blackboard and hands the inner video
     * window to the caller to place there. A teacher viewing their own local video also gets the
     * back-to-seat button.
     */
    public VideoWindow dragToBlackboard() {
        flContainer.removeAllViews();
        isJoinBlackboard = true;
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher && videoWindow.isLocalVideo()) {
            // 老师显示返回座位图标显示返回原位按钮
            $.id(R.id.window_video_container_back_to_seat).visibility(View.VISIBLE);
        }
        videoWindow.setJoinBlackboard(true);
        return videoWindow;
    }

    @Override
    public void onDestroy() {
        // The inner video window is destroyed with its container, and the reference is cleared
        // before base cleanup.
        if (videoWindow != null) {
            videoWindow.onDestroy();
        }
        videoWindow = null;
        super.onDestroy();
    }

    @Override
    public void maxInFull() {
        super.maxInFull();
        ivMaxFull.setVisibility(View.GONE);
    }

    @Override
    public void resetInFull() {
        super.resetInFull();
        ivMaxFull.setVisibility(View.GONE);
    }

    @Override
    public void maxInSync() {
        super.maxInSync();
        ivMaxSync.setVisibility(View.GONE);
    }

    @Override
    public void resetInSync() {
        super.resetInSync();
        ivMaxSync.setVisibility(View.GONE);
    }

    public VideoWindow getVideoWindow() {
        return videoWindow;
    }

    /**
     * Reports the frame's place as fractions of its parent's measured size. For example, left 150
     * in a 1000px-wide parent gives x 0.15. The 1f factor forces float division, which integer
     * pixels would truncate to 0. The id is the converted media id, and full or max is set to 1
     * for a maximised window, with full taking precedence.
     */
    @NonNull private LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        LPPlayerViewUpdateModel.PlayerPosition position = new LPPlayerViewUpdateModel.PlayerPosition();
        position.id = FECompatUtil.getIOSMediaIdFromMediaId(videoWindow.getMediaId());
        position.x = String.valueOf(1f * getView().getLeft() / getParentViewGroup().getMeasuredWidth());
        position.y = String.valueOf(1f * getView().getTop() / getParentViewGroup().getMeasuredHeight());
        position.width = String.valueOf(1f * getView().getMeasuredWidth() / getParentViewGroup().getMeasuredWidth());
        position.height = String.valueOf(1f * getView().getMeasuredHeight() / getParentViewGroup().getMeasuredHeight());
        if (isMaxInFull()) {// 如果是在全屏
            position.full = 1;
        } else if (isMaxInSync()) {
            position.max = 1;
        }
        return position;
    }

    /**
     * True only when the inner video window itself is marked as on the blackboard; false once
     * onDestroy has cleared it.
     */
    public boolean isJoinedBlackboard() {
        return videoWindow != null && videoWindow.isJoinBlackboard();
    }

}
