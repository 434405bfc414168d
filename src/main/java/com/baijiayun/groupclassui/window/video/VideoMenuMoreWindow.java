/*
 * Builds the "more" popup menu for one video tile and runs the action the user picks. The
 * constructor places the menu to the left of the tapped button and shows only the items that fit
 * the situation: whose video it is, the current user's role, the class template, the room layout
 * and whether class has started. It then wires one click handler per item. Each handler acts
 * through the live room or a router event and closes the menu through hideMenu. allocateColor and
 * moveToBlackboard serve the draw-permission and move-to-blackboard handlers.
 */
package com.baijiayun.groupclassui.window.video;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.FECompatUtil;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class VideoMenuMoreWindow extends BaseWindow {
    /**
     * Default width in dp; the constructor always overwrites it, and repositionMenu reuses the
     * stored value.
     */
    int menuWidthDp = 80;
    /**
     * Gap between the menu's right edge and the button; at 0 the menu's right edge sits exactly on
     * the button's x.
     */
    int rightMarginDp = 0;
    /**
     * Held weakly so the menu does not keep the tile's control model alive; repositionMenu reads
     * it, so repositionMenu must run before onDestroy clears it.
     */
    private WeakReference<VideoMenuControlModel> weakReference;
    private final String TAG =VideoMenuMoreWindow.class.getCanonicalName();

    public VideoMenuMoreWindow(Context context, int menuWidthDp, VideoMenuControlModel model) {
        super(context);
        this.menuWidthDp = menuWidthDp;
        weakReference = new WeakReference<>(model);

        // Width is fixed in pixels and height wraps the visible items. Example: with currX 500px,
        // width 80dp and density 2, width is 160px and leftMargin is 500 - 160 - 0 = 340px.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DisplayUtils.dip2px(context, menuWidthDp), ViewGroup.LayoutParams.WRAP_CONTENT);
        //默认显示在按钮的左边
        lp.leftMargin = model.getCurrX() - DisplayUtils.dip2px(context, menuWidthDp) - DisplayUtils.dip2px(context, rightMarginDp);
        lp.topMargin = model.getCurrY();
        view.setLayoutParams(lp);

        // userId is captured once here and used by the camera, mic and kick-out handlers below.
        VideoWindow videoWindow = model.getVideoWindow();
        String userId = videoWindow.getUserId();

        // On the user's own tile the menu offers camera switching and resolution choice, and none
        // of the remote-control items.
        if (userId.equals(iRouter.getLiveRoom().getCurrentUser().getUserId())) {
            $.id(R.id.window_video_menu_more_switch_camera).visibility(View.VISIBLE);
            $.id(R.id.window_video_menu_more_resolution_low).visibility(View.VISIBLE);
            $.id(R.id.window_video_menu_more_resolution_360p).visibility(View.VISIBLE);
            $.id(R.id.window_video_menu_more_resolution_high).visibility(View.VISIBLE);
            $.id(R.id.window_video_menu_more_resolution_720).visibility(View.VISIBLE);
            $.id(R.id.window_video_menu_more_resolution_1080).visibility(View.VISIBLE);
            // showDefinition must run first to hide options above the recorder's maximum;
            // switchDefinition then ticks the current resolution.
            showDefinition(iRouter.getLiveRoom().getRecorder().getMaxVideoDefinition());
            switchDefinition(iRouter.getLiveRoom().getRecorder().getVideoDefinition());
        } else {
            //一对一 且学生不是Android或者ios时
            if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE &&
                    videoWindow.getUserModel().getType() == LPConstants.LPUserType.Student && iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Student
                    && videoWindow.getUserModel().getEndType() != LPConstants.LPEndType.Android && videoWindow.getUserModel().getEndType() != LPConstants.LPEndType.iOS) {
                //辅助摄像头开关
                $.id(R.id.window_video_menu_more_assist_camera).visible();
                // Both one-on-one items are shown only when a non-student views a student tile
                // whose end type is neither Android nor iOS.
                $.id(R.id.window_video_menu_more_screen_share).visible();
            }
            //只看音频
            if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                // A student gets only the audio-only toggle on other people's tiles.
                $.id(R.id.window_video_menu_more_only_audio).visibility(View.VISIBLE);
            } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                // An assistant may kick out students, but not teachers or other assistants.
                if (videoWindow.getUserModel().getType() == LPConstants.LPUserType.Student) {
                    $.id(R.id.window_video_menu_more_kick_out).visibility(View.VISIBLE);//踢出房间
                    // Drawing and PPT permission can only be granted once class has started.
                    if (iRouter.getLiveRoom().isClassStarted()) {
                        $.id(R.id.window_video_menu_more_draw_auth).visibility(View.VISIBLE);//授权画笔
                        $.id(R.id.window_video_menu_more_ppt_auth).visibility(View.VISIBLE);//授权ppt控制
                    }
                }
                //上课中
                if (iRouter.getLiveRoom().isClassStarted()) {
                    //只看音频
                    if (videoWindow.isVideoOn() && videoWindow.isAudioOn()) {
                        $.id(R.id.window_video_menu_more_only_audio).visibility(View.VISIBLE);
                    }
                    //学生的摄像头、麦克风
                    if (videoWindow.getUserModel().getType() == LPConstants.LPUserType.Student) {
                        // Remote camera and mic control is offered to assistants only for student
                        // tiles.
                        $.id(R.id.window_video_menu_more_close_camera)
                                .visibility(View.VISIBLE)
                                .id(R.id.window_video_menu_more_close_mic).visibility(View.VISIBLE);
                    }
                }

            }else {
                // This branch covers any current user who is neither a student nor an assistant.
                // Every target except an assistant can be kicked out here.
                if (videoWindow.getUserModel().getType() != LPConstants.LPUserType.Assistant) {
                    $.id(R.id.window_video_menu_more_kick_out).visibility(View.VISIBLE);//踢出房间
                    if (iRouter.getLiveRoom().isClassStarted()) {
                        $.id(R.id.window_video_menu_more_draw_auth).visibility(View.VISIBLE);//授权画笔
                        $.id(R.id.window_video_menu_more_ppt_auth).visibility(View.VISIBLE);//授权ppt控制
                    }
                }

                // Moving a tile to or from the blackboard is offered only in board layout mode.
                if (iRouter.getLiveRoom().getRoomLayoutSwitchSubscribe() == LPConstants.RoomLayoutMode.BOARD) {
                    //移到黑板/座位
                    $.id(R.id.window_video_menu_more_move).visibility(View.VISIBLE);
                }
                //上课中
                if (iRouter.getLiveRoom().isClassStarted()) {
                    //只看音频
                    if (videoWindow.isVideoOn() && videoWindow.isAudioOn()) {
                        $.id(R.id.window_video_menu_more_only_audio).visibility(View.VISIBLE);
                    }
                    // Unlike the assistant branch, camera and mic control here applies to any
                    // non-self tile while class is on.
                    $.id(R.id.window_video_menu_more_close_camera).visibility(View.VISIBLE)
                            .id(R.id.window_video_menu_more_close_mic).visibility(View.VISIBLE);

                }
            }
        }
        // Both flags are read after visibility is decided; the labels below are also fixed at open
        // time from these states.
        Log.d(TAG, "VideoMenuMoreWindow: video="+videoWindow.isVideoOn()+"..... audio="+videoWindow.isAudioOn());

        // Every handler ends by calling hideMenu, so each tap performs one action and the menu
        // closes.
        $.id(R.id.window_video_menu_more_switch_camera).clicked(v -> {//切换摄像头
            iRouter.getLiveRoom().getRecorder().switchCamera();
            hideMenu(model);
        }).id(R.id.window_video_menu_more_resolution_low).clicked(v -> {//切换分辨率-流畅
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW);
            switchDefinition(LPConstants.LPResolutionType.LOW);
            hideMenu(model);
        }).id(R.id.window_video_menu_more_resolution_360p).clicked(new View.OnClickListener() {//切换分辨率-标清
            @Override
            public void onClick(View v) {
                iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType._360);
                switchDefinition(LPConstants.LPResolutionType._360);
                hideMenu(model);
            }
        }).id(R.id.window_video_menu_more_resolution_high).clicked(v -> {//切换分辨率-高清
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH);
            switchDefinition(LPConstants.LPResolutionType.HIGH);
            hideMenu(model);
        }).id(R.id.window_video_menu_more_resolution_720).clicked(v -> {//切换分辨率-720p
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType._720);
            switchDefinition(LPConstants.LPResolutionType._720);
            hideMenu(model);
        }).id(R.id.window_video_menu_more_resolution_1080).clicked(v -> {//切换分辨率-1080p
            iRouter.getLiveRoom().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType._1080);
            switchDefinition(LPConstants.LPResolutionType._1080);
            hideMenu(model);
        }).id(R.id.window_video_menu_more_only_audio).text(videoWindow.isVideoRemoteClose() ? R.string.interactive_class_video_menu_more_open_video : R.string.interactive_class_video_menu_more_only_audio).clicked(v -> {//只看音频
            // Flips the local remote-close flag; the item label was picked from the same flag when
            // the menu opened.
            if (videoWindow.isVideoRemoteClose()) { //取消远端关闭，重新显示视频
                videoWindow.setVideoRemoteClose(false);
            } else {
                videoWindow.setVideoRemoteClose(true);
            }

            hideMenu(model);
        }).id(R.id.window_video_menu_more_close_camera).text(videoWindow.isVideoOn() ? R.string.interactive_class_video_menu_more_close_camera : R.string.interactive_class_video_menu_more_open_camera).clicked(v -> {//老师、助教控制学生摄像头
            // Sends the inverted camera state and keeps the current mic state, so only the camera
            // changes.
            iRouter.getLiveRoom().getSpeakQueueVM().controlRemoteSpeak(userId, !videoWindow.isVideoOn(), videoWindow.isAudioOn());
            hideMenu(model);
            Log.d(TAG, "camera show: video="+(!videoWindow.isVideoOn())+"....audio="+videoWindow.isAudioOn());
        }).id(R.id.window_video_menu_more_close_mic).text(videoWindow.isAudioOn() ? R.string.interactive_class_video_menu_more_close_mic : R.string.interactive_class_video_menu_more_open_mic).clicked(v -> {//老师、助教控制学生麦克风
            // Mirror of the camera handler: keeps video, inverts audio.
            iRouter.getLiveRoom().getSpeakQueueVM().controlRemoteSpeak(userId, videoWindow.isVideoOn(), !videoWindow.isAudioOn());
            hideMenu(model);
            Log.d(TAG, "mic show: video="+(videoWindow.isVideoOn())+"....audio="+!videoWindow.isAudioOn());
        }).id(R.id.window_video_menu_more_kick_out).clicked(v -> {//踢出房间
            // Kicking out is not done here; the user id goes to the KickOutConfirm subject for a
            // confirmation step.
            iRouter.getSubjectByKey(EventKey.KickOutConfirm).onNext(userId);
            hideMenu(model);
        }).id(R.id.window_video_menu_more_ppt_auth).text(videoWindow.isPPTAuthOn() ? R.string.interactive_class_video_menu_more_ppt_auth_back : R.string.interactive_class_video_menu_more_ppt_auth).clicked(v -> {//授权学生控制ppt
            // The local flag flips only when the request call returns null; any non-null return
            // leaves the tile state unchanged.
            if (iRouter.getLiveRoom().getDocListVM().requestStudentPPTAuthChange(!videoWindow.isPPTAuthOn(), videoWindow.getUserModel().getNumber()) == null) {
                videoWindow.setPPTAuthOn(!videoWindow.isPPTAuthOn());
            }
            hideMenu(model);
        }).id(R.id.window_video_menu_more_screen_share).text(videoWindow.isScreenShareOn() ? R.string.interactive_class_video_menu_more_srceen_share_back : R.string.interactive_class_video_menu_more_srceen_share).clicked(v -> {//授权屏幕分享
            // Same pattern as PPT permission: the local screen-share flag flips only on a null
            // return from the request.
            if (iRouter.getLiveRoom().getDocListVM().requestStudentScreenShareChange(!videoWindow.isScreenShareOn(), videoWindow.getUserModel().getNumber()) == null) {
                videoWindow.setScreenShareOn(!videoWindow.isScreenShareOn());
            }
            hideMenu(model);
        }).id(R.id.window_video_menu_more_assist_camera).text(videoWindow.isAssistCameraOn() ? R.string.interactive_class_video_menu_more_assist_camera_back : R.string.interactive_class_video_menu_more_assist_camera).clicked(v -> {//辅助摄像头开关
            // Same null-return rule for the assistant-camera request.
            if (iRouter.getLiveRoom().getDocListVM().requestStudentAssistCameraChange(!videoWindow.isAssistCameraOn(), videoWindow.getUserModel().getNumber()) == null) {
                videoWindow.setAssistCameraOn(!videoWindow.isAssistCameraOn());
            }
            hideMenu(model);
        }).id(R.id.window_video_menu_more_draw_auth).text(videoWindow.isDrawAuthOn() ? R.string.interactive_class_video_menu_more_auth_draw_back : R.string.interactive_class_video_menu_more_draw_auth).clicked(v -> {//授权画笔
            // The menu closes before the request, so it also closes when the request returns
            // non-null and the handler exits early.
            hideMenu(model);
            if (iRouter.getLiveRoom().getSpeakQueueVM().requestStudentDrawingAuthChange(!videoWindow.isDrawAuthOn(), videoWindow.getUserModel().getNumber()) != null) {
                return;
            }
            // Colour map from the live room, keyed by colour with the user number as value, plus a
            // router-held cache of colours from revoked users. Either may be null, so an empty map
            // is used instead.
            Map<String, String> map = iRouter.getLiveRoom().getAuthPaintColor();
            Map<String, String> cacheMap = (Map<String, String>) iRouter.getObjectByKey(EventKey.CachePaintColorMap);
            if (map == null) {
                map = new HashMap<>();
            }
            if (cacheMap == null) {
                cacheMap = new HashMap<>();
            }
            // Revoking: each colour assigned to this user's number is copied into the cache and
            // the cache is stored back in the router, so allocateColor can hand it out later.
            if (videoWindow.isDrawAuthOn()) {
                for (String key : map.keySet()) {
                    if (map.get(key).equals(videoWindow.getUserModel().getNumber())) {
                        cacheMap.put(key, videoWindow.getUserModel().getNumber());
                        iRouter.setObjectByKey(EventKey.CachePaintColorMap, cacheMap);
                    }
                }

            } else {
                // Granting: the palette comes from the toolbar_paint_color resource array and is
                // copied into a mutable list because allocateColor removes entries from it.
                String[] colorArray = context.getResources().getStringArray(R.array.toolbar_paint_color);
                List<String> colors = new ArrayList<>(Arrays.asList(colorArray));
                //随机分配颜色
                if (!map.containsValue(videoWindow.getUserModel().getNumber())) {
                    // A null result means no colour was free and the cache was empty; the map is
                    // then sent without an entry for this user.
                    String color = allocateColor(colors, cacheMap);
                    if (color != null) {
                        map.put(color, videoWindow.getUserModel().getNumber());
                    }
                }
                // The whole map, including existing assignments, is sent to the live room, and
                // only on the grant path.
                iRouter.getLiveRoom().requestAuthPaintColor(map);
            }
            // Flipped last so both branches above see the state from before the tap.
            videoWindow.setDrawAuthOn(!videoWindow.isDrawAuthOn());
        }).id(R.id.window_video_menu_more_move).text(videoWindow.isJoinBlackboard() ? R.string.interactive_class_video_menu_more_move_to_seat : R.string.interactive_class_video_menu_more_move_to_blackboard).clicked(v -> {
            // Only a teacher or assistant may move tiles; for others the tap does nothing, and the
            // menu stays open because hideMenu is skipped.
            if (!iRouter.getLiveRoom().isTeacherOrAssistant()) return;
            // A tile already on the blackboard is sent back by emitting its user id on
            // CloseVideoWindow; otherwise a player-view ADD request is built.
            if (videoWindow.isJoinBlackboard()) {
                iRouter.getSubjectByKey(EventKey.CloseVideoWindow).onNext(videoWindow.getUserId());
            } else {
                moveToBlackboard((GroupClassActivity) context, videoWindow);
            }
            hideMenu(model);
        });
    }

    //随机分配颜色，除去正在画画的人颜色、授权画画的人颜色
    private String allocateColor(List<String> colors, Map<String, String> cacheMap) {
        // Picks a random palette colour. If the live room has no assignments, any palette colour
        // may be chosen and the cache is ignored. Otherwise it avoids colours in use and colours
        // in the cache. Example: a palette of 6 with 2 assigned and 1 cached leaves 3 candidates.
        // The map is re-read from the live room here, so colours the caller added to its own copy
        // are not excluded.
        Random random = new Random();
        Map<String, String> map = iRouter.getLiveRoom().getAuthPaintColor();
        String color;
        if (map == null || map.size() == 0) {
            color = colors.get(random.nextInt(colors.size()));
        } else {
            for (String key : map.keySet()) {
                colors.remove(key);
            }
            for (String key : cacheMap.keySet()) {
                colors.remove(key);
            }
            // Every palette colour is either in use or cached. A cached colour is reused and
            // removed from the cache, so it cannot be handed out twice. If the cache is also
            // empty, no colour is returned.
            if (colors.size() == 0) {//如果没有可用颜色，那就从缓存中拿一个颜色
                List<String> list = new ArrayList<>(cacheMap.keySet());
                if (list.isEmpty()) {
                    return null;
                }
                color = list.get(random.nextInt(list.size()));
                cacheMap.remove(color);
                iRouter.setObjectByKey(EventKey.CachePaintColorMap, cacheMap);
            } else {
                color = colors.get(random.nextInt(colors.size()));
            }
        }
        return color;
    }

    /**
     * Clears the tile's menu flag and posts an empty control model on ShowVideoMenu, which signals
     * that no menu is open.
     */
    private void hideMenu(VideoMenuControlModel model) {
        model.getVideoWindow().setMenuState(false);
        iRouter.getSubjectByKey(EventKey.ShowVideoMenu).onNext(new VideoMenuControlModel());
    }

    private void moveToBlackboard(GroupClassActivity activity, VideoWindow videoWindow) {
        // Scale is the size of the tile on the board relative to its seat size: 2.0 normally, 1.21
        // in one-on-one, or 1.96 in one-on-one on a pad.
        float scale = 2.0f;
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            scale = 1.21f;
            if (Utils.isPad(activity))
                scale = 1.9599999f;
        }

        // The new position is added to the list of all player positions, and that list is sent as
        // one update.
        List<LPPlayerViewUpdateModel.PlayerPosition> all = (List<LPPlayerViewUpdateModel.PlayerPosition>) iRouter.getObjectByKey(EventKey.AllPlayerViewList);
        LPPlayerViewUpdateModel model = new LPPlayerViewUpdateModel();
        model.action = LPConstants.LPPlayerAction.ADD;
        model.id = videoWindow.getUserModel().getUserId();
        // The media id is converted through FECompatUtil before it goes into the shared update
        // model.
        model.mediaId = FECompatUtil.getIOSMediaIdFromMediaId(videoWindow.getMediaId());
        LPPlayerViewUpdateModel.PlayerPosition position = new LPPlayerViewUpdateModel.PlayerPosition();
        position.id = videoWindow.getUserModel().getUserId();
        // Board size comes from the activity, so without it nothing can be sent; the method logs
        // and returns before changing the list.
        if (activity == null) {
            Log.e(TAG, "drag video to blackboard: can't get blackboard width and height");
            return;
        }
        // Width and height are sent as fractions of the board, as strings. Example: a 200px tile
        // at scale 2.0 on a 1000px board gives 200*2/1000 = 0.4.
        position.width = String.valueOf(videoWindow.getView().getWidth() * scale / activity.getBlackboardWidth());
        position.height = String.valueOf(videoWindow.getView().getHeight() * scale / activity.getBlackboardHeight());
        //一对一视频窗口在黑板显示时有边框,计入边框的大小
        if (iRouter.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE) {
            int bigPlayViewWidth = videoWindow.getView().getWidth() + DisplayUtils.dip2px(activity, 2);
            // In one-on-one, width and height each include a 2dp border. Example: a 100px window
            // with a 2px border at scale 1.21 on a 1000px board gives 102*1.21/1000, about 0.123.
            position.width = String.valueOf(bigPlayViewWidth * scale/ activity.getBlackboardWidth());
            // Height gets the same 2dp border as width, so a 2px border at density 1 turns a 100px
            // tile into 102px.
            int bigPlayViewHeight = videoWindow.getView().getHeight() + DisplayUtils.dip2px(activity, 2);
            position.height = String.valueOf(bigPlayViewHeight * scale / activity.getBlackboardHeight());
        }
        // Centres the tile on the board, using the tile size without the border. Example: board
        // 1000px, tile 200px, scale 2.0 gives (1000 - 400) / 2000 = 0.3, leaving 0.3 on each side
        // of the 0.4 width.
        position.x = String.valueOf((activity.getBlackboardWidth() - videoWindow.getView().getWidth() * scale) / (activity.getBlackboardWidth() * 2));
        position.y = String.valueOf((activity.getBlackboardHeight() - videoWindow.getView().getHeight() * scale) / (activity.getBlackboardHeight() * 2));

        // A missing list starts a new one, so the request then holds only this tile.
        if (all == null)
            all = new ArrayList<>();
        all.add(position);
        model.all = all;
        iRouter.getLiveRoom().requestPlayerViewUpdate(model);
    }

    /**
     * Ticks exactly one resolution item, the one matching type, and unticks the other four. It
     * casts each view, so all five resolution views must be CheckedTextViews.
     */
    private void switchDefinition(LPConstants.LPResolutionType type) {
        ((CheckedTextView) $.id(R.id.window_video_menu_more_resolution_low).view()).setChecked(type == LPConstants.LPResolutionType.LOW);
        ((CheckedTextView) $.id(R.id.window_video_menu_more_resolution_360p).view()).setChecked(type == LPConstants.LPResolutionType._360);
        ((CheckedTextView) $.id(R.id.window_video_menu_more_resolution_high).view()).setChecked(type == LPConstants.LPResolutionType.HIGH);
        ((CheckedTextView) $.id(R.id.window_video_menu_more_resolution_720).view()).setChecked(type == LPConstants.LPResolutionType._720);
        ((CheckedTextView) $.id(R.id.window_video_menu_more_resolution_1080).view()).setChecked(type == LPConstants.LPResolutionType._1080);
    }


    @Override
    protected View onCreateView(Context context) {
        // Inflated without a parent; the constructor supplies the layout params.
        return LayoutInflater.from(context).inflate(R.layout.window_video_menu_more, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, repositionMenu would dereference null, so no call may follow onDestroy.
        weakReference.clear();
        weakReference = null;
    }

    public void repositionMenu() {
        // Uses the tile's stored menu position instead of the model's currX/currY, with the same
        // left-of-button placement as the constructor.
        VideoWindow videoWindow = weakReference.get().getVideoWindow();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getView().getContext(), menuWidthDp), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = videoWindow.getMenuPosition()[0] - DisplayUtils.dip2px(getView().getContext(), menuWidthDp) - DisplayUtils.dip2px(getView().getContext(), rightMarginDp);
        lp.topMargin = videoWindow.getMenuPosition()[1];
        view.setLayoutParams(lp);
    }

    //隐藏高于最大分辨率的选项
    public void showDefinition(LPConstants.LPResolutionType maxDefinition){
        // Uses fall-through, so each case hides its own option and every one above it. Example:
        // max HIGH hides 720 and 1080; max _360 hides high, 720 and 1080. Any other value, LOW
        // included, enters default and hides everything except the low option. _1080 hides
        // nothing.
        switch (maxDefinition){
            case _1080:
                break;
            default:
                $.id(R.id.window_video_menu_more_resolution_360p).gone();
            case _360:
                $.id(R.id.window_video_menu_more_resolution_high).gone();
            case HIGH:
                $.id(R.id.window_video_menu_more_resolution_720).gone();
            case _720:
                $.id(R.id.window_video_menu_more_resolution_1080).gone();
        }
    }
}
