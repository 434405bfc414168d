/*
 * Drives the group-class screen in two phases. onCreate shows a plain text view with launch
 * progress and starts entering the room; onEnterRoomSuccess replaces that view with the full
 * layout once the LiveRoom is ready. Parts of the screen talk to it through RouterImpl.
 * subscribeRouter, run once in onCreate, turns router events into windows, layers, dialogs and
 * pickers. onEnterRoomSuccess sets the room on the router before firing EnterRoomSuccess.
 * Re-entering recreates the activity, with a flag carried in the Intent. onDestroy disposes both
 * subscription sets, tears down the containers and releases the router.
 */
package com.baijiayun.groupclassui.global;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.chat.ChatWindow;
import com.baijiayun.groupclassui.chat.preview.IChatMessageCallback;
import com.baijiayun.groupclassui.container.FullScreenContainer;
import com.baijiayun.groupclassui.container.MenuContainer;
import com.baijiayun.groupclassui.container.RoomBackgroundContainer;
import com.baijiayun.groupclassui.container.SeatContainer;
import com.baijiayun.groupclassui.container.SyncContainer;
import com.baijiayun.groupclassui.container.VideoMenuContainer;
import com.baijiayun.groupclassui.dialog.CloseBrowserDialog;
import com.baijiayun.groupclassui.dialog.CommonDialog;
import com.baijiayun.groupclassui.dialog.ExitDialog;
import com.baijiayun.groupclassui.dialog.KickOutTipsDialog;
import com.baijiayun.groupclassui.dialog.NetworkTipsDialog;
import com.baijiayun.groupclassui.dialog.ReLoginDialog;
import com.baijiayun.groupclassui.layer.BaseLayer;
import com.baijiayun.groupclassui.layer.CoursewareLayer;
import com.baijiayun.groupclassui.layer.GroupLayer;
import com.baijiayun.groupclassui.layer.ReminderLayer;
import com.baijiayun.groupclassui.layer.ToolboxLayer;
import com.baijiayun.groupclassui.model.NotifyAwardModel;
import com.baijiayun.groupclassui.model.VideoMenuControlModel;
import com.baijiayun.groupclassui.user.OnlineUserWindow;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.Utils;
import com.baijiayun.groupclassui.window.BaseWindow;
import com.baijiayun.groupclassui.window.coursewaremanage.preview.CourseVerticalPreviewWindow;
import com.baijiayun.groupclassui.window.status.StatusBarWindow;
import com.baijiayun.groupclassui.window.toolbar.TextEditWindow;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The group-class screen. It enters the room given by the starting Intent (a room code and the
 * user's name), lays out the status bar, seats, synced teaching area and menus, and shows the
 * windows and dialogs its parts ask for through the router: chat, user list, toolbox,
 * courseware, grouping, video menus, awards, exit, re-login and kick-out.
 */
public class GroupClassActivity extends AppCompatActivity implements IChatMessageCallback {

    public static final String EXTRA_ROOM_CODE = "code";
    public static final String EXTRA_USER_NAME = "name";
    /**
     * Written by reEnterRoom before recreate, which keeps the same Intent, and read back in
     * onEnterRoomSuccess.
     */
    private static final String EXTRA_RE_ENTER = "reEnter";
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Request codes for the file picker; onActivityResult uses them to choose between the static
     * and the animated PPT upload event.
     */
    private static final int REQUEST_STATIC_PPT = 2;
    private static final int REQUEST_ANIM_PPT = 3;

    RouterImpl router;
    boolean isEnterExpReport;
    ExitDialog exitDialog;
    ReLoginDialog reLoginDialog;
    TextView mActivityGroupClassTvLog;

    private LiveRoom liveRoom;
    /**
     * Holds router subscriptions for the whole life of the activity; roomDisposables holds room
     * subscriptions and is cleared each time a room is laid out.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final CompositeDisposable roomDisposables = new CompositeDisposable();
    private SyncContainer syncContainer;
    private SeatContainer seatContainer;
    private MenuContainer menuContainer;
    private VideoMenuContainer videoMenuContainer;
    private FrameLayout popupContainer;
    private FrameLayout toolContainer;
    private ChatWindow chatWindow;
    private OnlineUserWindow onlineUserWindow;
    private CourseVerticalPreviewWindow previewWindow;
    private TextEditWindow textEditWindow;
    private BaseLayer toolboxLayer, coursewareLayer, groupLayer;
    private CommonDialog switchModeDialog;
    private NetworkTipsDialog networkTipsDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layers and containers take the router and its room while the layout inflates, so the
        // layout comes once the room is entered; until then the screen shows the launch steps.
        router = new RouterImpl(null);
        Utils.hideBottomUIMenu(getWindow());
        mActivityGroupClassTvLog = new TextView(this);
        mActivityGroupClassTvLog.setGravity(Gravity.CENTER);
        mActivityGroupClassTvLog.setBackgroundColor(ContextCompat.getColor(this, R.color.interactive_class_black));
        mActivityGroupClassTvLog.setTextColor(0xFFFFFFFF);
        // The log view is the whole content until the room is entered.
        setContentView(mActivityGroupClassTvLog);
        // Router subscriptions come first and last until onDestroy. Some handlers, such as
        // showExitDialog, cope with there being no room yet.
        subscribeRouter();
        enterRoom();
    }

    public IRouter getRouter() {
        return router;
    }

    /**
     * Valid only after onEnterRoomSuccess has found the sync container; before that syncContainer
     * is null.
     */
    public int getBlackboardWidth() {
        return syncContainer.getWidth();
    }

    public int getBlackboardHeight() {
        return syncContainer.getHeight();
    }

    private void enterRoom() {
        String code = getIntent().getStringExtra(EXTRA_ROOM_CODE);
        String name = getIntent().getStringExtra(EXTRA_USER_NAME);
        // An empty room code is reported as a launch error through the re-login dialog instead of
        // an attempt to enter.
        if (TextUtils.isEmpty(code)) {
            showLaunchError(new LPError(-1, "缺少教室参加码"));
            return;
        }
        LiveRoomImpl room = new LiveRoomImpl(this);
        liveRoom = room;
        // A missing name falls back to a default student name.
        room.enterRoomByCode(code, TextUtils.isEmpty(name) ? "学生" : name, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
                // Each launch callback switches to the UI thread before touching views.
                runOnUiThread(new LogRunnable(GroupClassActivity.this, getString(R.string.live_enter_room) + " " + step + "/" + totalStep));
            }

            @Override
            public void onLaunchError(LPError error) {
                runOnUiThread(() -> showLaunchError(error));
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
                // The re-enter flag is read from the Intent at success time, so it reflects what
                // reEnterRoom stored before recreate.
                runOnUiThread(() -> onEnterRoomSuccess(liveRoom, getIntent().getBooleanExtra(EXTRA_RE_ENTER, false)));
            }
        });
    }

    /**
     * Lays the room out once the room is entered, then tells every part waiting for it.
     */
    private void onEnterRoomSuccess(LiveRoom room, boolean reEnter) {
        // If the screen closed during launch, the newly entered room is quit instead of laid out.
        if (isFinishing() || isDestroyed()) {
            room.quitRoom();
            return;
        }
        liveRoom = room;
        // The router gets the room before the layout inflates, because the containers read it
        // during inflation.
        router.setLiveRoom(room);
        setContentView(R.layout.activity_group_class);
        syncContainer = findViewById(R.id.activity_group_class_sync_container);
        seatContainer = findViewById(R.id.activity_group_class_video_container);
        popupContainer = findViewById(R.id.activity_group_class_popup_window_container);
        toolContainer = findViewById(R.id.activity_group_class_left_tool_container);
        videoMenuContainer = findViewById(R.id.activity_group_class_video_menu_container);
        mActivityGroupClassTvLog = findViewById(R.id.activity_group_class_tv_log);
        ((RoomBackgroundContainer) findViewById(R.id.activity_group_class_room_background_container)).setBgUrl(room.getWhiteboardBackgroundUrl());
        FrameLayout statusBar = findViewById(R.id.activity_group_class_status_bar_container);
        statusBar.removeAllViews();
        statusBar.addView(new StatusBarWindow(this).getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Deferred to a later main-thread message rather than run during inflation.
        syncContainer.post(() -> syncContainer.setRouter(router));
        // onDestroy runs before initVideo so the seats start from no video state.
        seatContainer.onDestroy();
        seatContainer.initVideo();
        FrameLayout dragContainer = findViewById(R.id.activity_group_class_video_drag_container);
        dragContainer.removeAllViews();
        dragContainer.addView(seatContainer.getVideoDragLayer(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Any mode other than GALLERY lays the seats out for the blackboard; later switches below
        // use the same rule.
        seatContainer.switchLayoutMode(room.getRoomLayoutSwitchSubscribe() != LPConstants.RoomLayoutMode.GALLERY);
        // The second small-class template uses a different menu container in the same layout.
        menuContainer = findViewById(room.getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.SECOND
                ? R.id.activity_group_class_menu_container_second_template : R.id.activity_group_class_menu_container);
        menuContainer.initTemplate();
        videoMenuContainer.init();
        ((FullScreenContainer) findViewById(R.id.activity_group_class_full_container)).subscribe();
        toolContainer.removeAllViews();
        toolContainer.addView(new ToolbarWindow(this, false).getView());

        // Cleared before adding, so room subscriptions are never doubled.
        roomDisposables.clear();
        roomDisposables.add(room.getObservableOfRoomLayoutSwitch().observeOn(AndroidSchedulers.mainThread())
                .subscribe(mode -> seatContainer.switchLayoutMode(mode != LPConstants.RoomLayoutMode.GALLERY)));
        roomDisposables.add(room.getObservableOfKickOut().observeOn(AndroidSchedulers.mainThread())
                .subscribe(reason -> onKickedOut()));
        roomDisposables.add(room.getObservableOfLoginConflict().observeOn(AndroidSchedulers.mainThread())
                .subscribe(conflict -> showReLoginDialog(new LPError(-39, getString(R.string.interactive_class_login_conflict_tip)))));
        // A login conflict (-12) comes on as its own event above, which offers to enter anyway.
        ((LiveRoomImpl) room).setOnLiveRoomListener(error -> runOnUiThread(() -> {
            if (error.getCode() != -12) {
                showReLoginDialog(error);
            }
        }));

        // Media permissions are requested straight away only for teachers and assistants, or for
        // anyone once class has started.
        if (room.isTeacherOrAssistant() || room.isClassStarted()) {
            requestMediaPermissions();
        }
        // A re-entered room comes back in a new screen, so its parts wait for EnterRoomSuccess too;
        // the stored flag tells the seats to restore the own microphone and camera.
        router.setObjectByKey(EventKey.ReEnterRoomSuccess, reEnter);
        // EnterRoomSuccess fires last, once the room, the layout and the re-enter flag are all in
        // place.
        router.getSubjectByKey(EventKey.EnterRoomSuccess).onNext(true);
    }

    private void showLaunchError(LPError error) {
        // The dialog is told whether a room object exists: true once enterRoom has created one,
        // false when the code was missing.
        reLoginDialog = new ReLoginDialog(this, liveRoom != null);
        reLoginDialog.setError(error);
        reLoginDialog.setOnReEnterRoomListener(new ReEnterRoomListener(this));
        reLoginDialog.show();
    }

    private void showReLoginDialog(LPError error) {
        // Only one re-login dialog at a time: an error that arrives while one is showing is
        // dropped.
        if (isFinishing() || (reLoginDialog != null && reLoginDialog.isShowing())) {
            return;
        }
        reLoginDialog = new ReLoginDialog(this);
        reLoginDialog.setError(error);
        reLoginDialog.setOnReEnterRoomListener(new ReEnterRoomListener(this));
        reLoginDialog.show();
    }

    /**
     * Leaves the room and enters it again in a new screen; isReEnter is false after a login conflict.
     */
    void reEnterRoom(boolean checkUnique, boolean isReEnter) {
        // The flag travels in the Intent, which recreate keeps, and is read by the new instance's
        // onEnterRoomSuccess.
        getIntent().putExtra(EXTRA_RE_ENTER, isReEnter);
        recreate();
    }

    boolean enableClassStart() {
        LiveRoom room = router.getLiveRoom();
        // Teachers may always start or end class; assistants only when the partner config's
        // enableAssistantStartClass is 1.
        return room != null && (room.getCurrentUser().getType() == LPConstants.LPUserType.Teacher
                || (room.getCurrentUser().getType() == LPConstants.LPUserType.Assistant
                && room.getPartnerConfig().enableAssistantStartClass == 1));
    }

    /**
     * Asks the room to take one video window off the blackboard.
     */
    void clearAllVideoWindow(String userId, String mediaId) {
        LPPlayerViewUpdateModel model = new LPPlayerViewUpdateModel();
        model.action = LPConstants.LPPlayerAction.REMOVE;
        model.id = userId;
        model.mediaId = mediaId;
        model.all = new ArrayList<>();
        router.getLiveRoom().requestPlayerViewUpdate(model);
    }

    /**
     * Confirmed from the switch dialog: the room changes between the blackboard and gallery layouts.
     */
    void requestSwitchMode() {
        if (switchModeDialog != null) {
            switchModeDialog.dismiss();
        }
        LiveRoom room = router.getLiveRoom();
        // Toggles from the room's current mode: GALLERY goes to BOARD, and any other mode goes to
        // GALLERY.
        room.requestRoomLayoutSwitch(room.getRoomLayoutSwitchSubscribe() == LPConstants.RoomLayoutMode.GALLERY
                ? LPConstants.RoomLayoutMode.BOARD : LPConstants.RoomLayoutMode.GALLERY);
    }

    private void subscribeRouter() {
        disposables.add(router.getSubjectByKey(EventKey.CloseDialog).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showExitDialog()));
        // The chat window is created on first show and kept afterwards, so hiding only detaches
        // its view; the user list works the same way.
        disposables.add(router.getSubjectByKey(EventKey.DisplayChat).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (show && chatWindow == null) {
                        chatWindow = new ChatWindow(this);
                    }
                    toggleSidePanel(chatWindow, show);
                }));
        disposables.add(router.getSubjectByKey(EventKey.DisplayUserList).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (show && onlineUserWindow == null) {
                        onlineUserWindow = new OnlineUserWindow(this);
                    }
                    toggleSidePanel(onlineUserWindow, show);
                }));
        // toggleLayer returns the layer to keep, or null after closing one, so the field is
        // reassigned on every event.
        disposables.add(router.getSubjectByKey(EventKey.ToolBox).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> toolboxLayer = toggleLayer(toolboxLayer, show, ToolboxLayer::new)));
        disposables.add(router.getSubjectByKey(EventKey.CoursewareManageEnable).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> coursewareLayer = toggleLayer(coursewareLayer, show, CoursewareLayer::new)));
        disposables.add(router.getSubjectByKey(EventKey.GroupManageLayout).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> groupLayer = toggleLayer(groupLayer, show, GroupLayer::new)));
        disposables.add(router.getSubjectByKey(EventKey.CoursewarePreview).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
                    if (show && previewWindow == null) {
                        previewWindow = new CourseVerticalPreviewWindow(this);
                    }
                    // The view is added or removed only when the wanted state differs from whether
                    // it is attached, so repeated events change nothing. It is 140dp wide at the
                    // start edge.
                    if (previewWindow != null && show != (previewWindow.getView().getParent() != null)) {
                        if (show) {
                            popupContainer.addView(previewWindow.getView(), new FrameLayout.LayoutParams(
                                    DisplayUtils.dip2px(this, 140), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
                        } else {
                            popupContainer.removeView(previewWindow.getView());
                        }
                    }
                }));
        disposables.add(router.getSubjectByKey(EventKey.ShowVideoMenu).ofType(VideoMenuControlModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // At most one video menu is shown: any current one is removed before the new
                    // one is added.
                    if (model.isShow()) {
                        videoMenuContainer.removeMenu();
                        videoMenuContainer.addMenu(model);
                    } else {
                        videoMenuContainer.removeMenu();
                    }
                }));
        disposables.add(router.getSubjectByKey(EventKey.KickOutConfirm).ofType(String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::confirmKickOut));
        disposables.add(router.getSubjectByKey(EventKey.NetworkTipsDialog).ofType(String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(tips -> {
                    // One tip at a time (the local seat reports every second while the network is bad); its button closes it.
                    if (networkTipsDialog == null || !networkTipsDialog.isShowing()) {
                        networkTipsDialog = new NetworkTipsDialog(this, tips);
                        networkTipsDialog.setOnConfirmListener(networkTipsDialog::dismiss);
                        networkTipsDialog.show();
                    }
                }));
        disposables.add(router.getSubjectByKey(EventKey.CloseBrowserDialog).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    CloseBrowserDialog dialog = new CloseBrowserDialog(this);
                    dialog.setOnCloseListener(() -> {
                        // Closing the browser hides the local window and also sends the room a
                        // web-page request with status 0.
                        router.getSubjectByKey(EventKey.OpenBrowserWindow).onNext(false);
                        LPWebPageInfoModel model = new LPWebPageInfoModel();
                        model.status = 0;
                        router.getLiveRoom().getToolBoxVM().requestOpenWebPage(model);
                    });
                    dialog.show();
                }));
        disposables.add(router.getSubjectByKey(EventKey.SwitchLayoutConfirm).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The prompt depends on the target mode, worked out the same way as in
                    // requestSwitchMode.
                    boolean toGallery = router.getLiveRoom().getRoomLayoutSwitchSubscribe() != LPConstants.RoomLayoutMode.GALLERY;
                    switchModeDialog = new CommonDialog(this, toGallery ? "切换到画廊布局后，黑板上的视频将回到座位，确定切换吗？" : "确定切换到黑板布局吗？",
                            new CommonDialogListener(this));
                    // Clearing the field on dismiss means requestSwitchMode never dismisses a
                    // dialog that is already gone.
                    switchModeDialog.setOnDismissListener(d -> switchModeDialog = null);
                    switchModeDialog.show();
                }));
        disposables.add(router.getSubjectByKey(EventKey.OpenSystemFile).ofType(Integer.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // Type 1 asks for an animated PPT; any other integer asks for a static one.
                    startActivityForResult(intent, type == 1 ? REQUEST_ANIM_PPT : REQUEST_STATIC_PPT);
                }));
        disposables.add(router.getSubjectByKey(EventKey.EditTextShape).ofType(String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showTextEdit));
        disposables.add(router.getSubjectByKey(EventKey.DrawTextEnable).ofType(Boolean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(enable -> {
                    if (enable) {
                        // Enabling text drawing opens an empty editor; disabling only detaches an
                        // editor that is attached.
                        showTextEdit("");
                    } else if (textEditWindow != null && textEditWindow.getView().getParent() != null) {
                        popupContainer.removeView(textEditWindow.getView());
                    }
                }));
        disposables.add(router.getSubjectByKey(EventKey.ShowAward).ofType(NotifyAwardModel.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAward));
        disposables.add(router.getSubjectByKey(EventKey.HelpWindow).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Its one button closes it (a dialog without a listener wires only the hidden close button).
                    CommonDialog help = new CommonDialog(this, "遇到问题时可先退出教室再重新进入；音视频异常请检查麦克风和摄像头权限。", -1, true, null);
                    help.show();
                    help.findViewById(R.id.window_common_confirm).setOnClickListener(v -> help.dismiss());
                }));
        disposables.add(router.getSubjectByKey(EventKey.SettingWindow).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> new CommonDialog(this, "切换前后摄像头？", new CommonDialog.ICommonDialogListener() {
                    @Override
                    public void onConfirm(com.baijiayun.groupclassui.dialog.BaseDialog dialog) {
                        // The camera switch goes through the room's recorder and is skipped when
                        // there is no room or no recorder.
                        if (router.getLiveRoom() != null && router.getLiveRoom().getRecorder() != null) {
                            router.getLiveRoom().getRecorder().switchCamera();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(com.baijiayun.groupclassui.dialog.BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show()));
    }

    private interface LayerFactory {
        BaseLayer create(android.content.Context context);
    }

    /**
     * A show creates the layer once and attaches it at full size. A hide detaches, empties and
     * destroys it and returns null, so the next show builds a new layer.
     */
    private BaseLayer toggleLayer(BaseLayer layer, boolean show, LayerFactory factory) {
        if (show) {
            if (layer == null) {
                layer = factory.create(this);
                popupContainer.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return layer;
        }
        if (layer != null) {
            popupContainer.removeView(layer);
            layer.getViewGroup().removeAllViews();
            // A closed layer stops listening (a closed grouping layer still dissolved groups).
            layer.onDestroy();
        }
        return null;
    }

    private void toggleSidePanel(BaseWindow window, boolean show) {
        // Does nothing for a window that has not been created, which happens when a hide arrives
        // before any show.
        if (window == null || window.getView() == null) {
            return;
        }
        boolean shown = window.getView().getParent() != null;
        if (show && !shown) {
            // Side panels are 360dp wide and sit at the end edge.
            popupContainer.addView(window.getView(), new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(this, 360), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        } else if (!show && shown) {
            popupContainer.removeView(window.getView());
        }
    }

    private void showTextEdit(String text) {
        if (textEditWindow == null) {
            textEditWindow = new TextEditWindow(this);
        }
        // The text is set every time, so editing an existing shape replaces what the editor held.
        textEditWindow.setEditText(text);
        if (textEditWindow.getView().getParent() == null) {
            popupContainer.addView(textEditWindow.getView());
        }
    }

    private void showExitDialog() {
        // With no room yet, back or close simply finishes the screen.
        if (router.getLiveRoom() == null) {
            finish();
            return;
        }
        exitDialog = new ExitDialog(this);
        // Only users allowed to start class may also end it from this dialog.
        exitDialog.setEnableEndClass(enableClassStart());
        exitDialog.setAssistant(router.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant);
        exitDialog.setOnExitListener(new GroupClassExitListener(this));
        exitDialog.show();
    }

    private void confirmKickOut(String userId) {
        IUserModel user = router.getLiveRoom().getOnlineUserVM().getUserById(userId);
        KickOutTipsDialog dialog = new KickOutTipsDialog(this);
        dialog.setDialogType(KickOutTipsDialog.KICK_OUT_CONFIRM);
        // A user who has already left is shown with an empty name.
        dialog.setUserName(user == null ? "" : user.getName());
        dialog.setKickOutListener(() -> router.getLiveRoom().requestKickOutUser(userId));
        dialog.show();
    }

    private void onKickedOut() {
        // The windows close themselves on KickOut; the seats go with them, or the seat layer
        // would still lay out the closed videos under the notice.
        router.getSubjectByKey(EventKey.KickOut).onNext(true);
        // seatContainer is set here, because kick-out comes only from the room subscriptions made
        // in onEnterRoomSuccess.
        seatContainer.onDestroy();
        KickOutTipsDialog dialog = new KickOutTipsDialog(this);
        dialog.setDialogType(KickOutTipsDialog.KICK_OUT_NOTIFY);
        dialog.setKickOutListener(this::finish);
        dialog.show();
    }

    /**
     * A cup flies from the middle of the screen to the awarded user's video.
     */
    private void showAward(NotifyAwardModel model) {
        ImageView cup = new ImageView(this);
        cup.setImageResource(R.drawable.ic_responder_crown);
        int size = DisplayUtils.dip2px(this, 64);
        FrameLayout root = findViewById(R.id.activity_group_class_root_layout);
        root.addView(cup, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // Posted so the cup has been laid out and its screen position is known.
        cup.post(() -> {
            int[] at = new int[2];
            cup.getLocationOnScreen(at);
            int[] end = model.endPointLocation;
            // A null or (0,0) end point means there is no target, so the cup fades where it is.
            // Otherwise its centre moves onto the end point: with the cup at (500,300), size 64
            // and end (900,100), dx = 900-500-32 = 368 and dy = 100-300-32 = -232.
            float dx = end == null || (end[0] == 0 && end[1] == 0) ? 0 : end[0] - at[0] - size / 2f;
            float dy = end == null || (end[0] == 0 && end[1] == 0) ? 0 : end[1] - at[1] - size / 2f;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(cup, "translationX", 0, dx),
                    ObjectAnimator.ofFloat(cup, "translationY", 0, dy),
                    ObjectAnimator.ofFloat(cup, "alpha", 1, 0.2f));
            // After 1.2 s the cup is removed from the root.
            set.setDuration(1200);
            set.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    root.removeView(cup);
                }
            });
            set.start();
        });
    }

    private void requestMediaPermissions() {
        String[] permissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        // If either permission is missing, both are requested together; only when both are already
        // held is "all" published at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                return;
            }
        }
        router.getSubjectByKey(EventKey.AllowMediaPermissions).onNext("all");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The seats publish what was allowed: "all", or only the "camera" or the "mic".
        boolean camera = false, mic = false;
        // Bounded by both arrays, since an interrupted request can return empty ones.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            camera |= Manifest.permission.CAMERA.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            mic |= Manifest.permission.RECORD_AUDIO.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        // Nothing is sent when both were denied; camera alone gives "camera" and microphone alone
        // gives "mic".
        if (camera || mic) {
            router.getSubjectByKey(EventKey.AllowMediaPermissions).onNext(camera && mic ? "all" : camera ? "camera" : "mic");
        }
    }

    /**
     * A picked courseware file is copied into the app's cache, and its path handed to the
     * courseware window for upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and other request codes are ignored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null
                || (requestCode != REQUEST_STATIC_PPT && requestCode != REQUEST_ANIM_PPT)) {
            return;
        }
        String path = copyToCache(data.getData());
        if (path == null) {
            Toast.makeText(this, "无法读取所选文件", Toast.LENGTH_SHORT).show();
            return;
        }
        router.getSubjectByKey(requestCode == REQUEST_ANIM_PPT ? EventKey.UploadAnimPPTPath : EventKey.UploadStaticPPTPath).onNext(path);
    }

    private String copyToCache(Uri uri) {
        // file: URIs are used in place, without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "courseware";
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Only the last path segment of the display name is kept, so the copy goes
                // directly into the cache directory.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Names that cannot form a usable file fall back to the default name.
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            name = "courseware";
        }
        // A cached file with the same name is overwritten.
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 or 0.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPickImage(String path) {
        if (chatWindow != null) {
            chatWindow.sendImageMessage(path);
        }
    }

    /**
     * Chat images full screen, starting at index; a tap moves to the next, the last closes.
     */
    @Override
    public void displayImage(List<String> urls, int index) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The start index is clamped: index 7 with 3 urls starts at 2, and index -1 starts at 0.
        // It is kept in an array so the click listener can change it.
        int[] current = {Math.max(0, Math.min(index, urls.size() - 1))};
        Glide.with(this).load(urls.get(current[0])).into(imageView);
        imageView.setOnClickListener(v -> {
            // Each tap moves to the next image; tapping the last one closes the dialog.
            if (++current[0] >= urls.size()) {
                dialog.dismiss();
            } else {
                Glide.with(this).load(urls.get(current[0])).into(imageView);
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it opens the exit dialog, or finishes when no room has been
        // entered.
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        roomDisposables.dispose();
        // The containers exist only after a room was laid out; syncContainer is checked through
        // seatContainer because both are found together.
        if (menuContainer != null) {
            menuContainer.onDestroy();
        }
        if (seatContainer != null) {
            seatContainer.onDestroy();
            syncContainer.onDestroy();
        }
        super.onDestroy();
        // Only a room whose launch never finished is quit here; a room that was entered is not
        // quit in this method. router.release runs last, after every part is torn down.
        if (router.getLiveRoom() == null && liveRoom != null) {
            liveRoom.quitRoom();
        }
        router.release();
    }
}
