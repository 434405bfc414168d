/*
 * Shows short-lived reminder labels in a stacked container, plus a blackboard page indicator. init
 * builds the container and the page view, then waits for a true EnterRoomSuccess before calling
 * initListener. initListener subscribes to room and router streams and routes them into
 * addMessage, addErrorMessage or the page indicator. Each label removes itself after three seconds
 * or on tap, except the network-reminder text. A start-class button exists only for a teacher, or
 * an assistant whose partner config allows it. It is removed on click or on a class-start event.
 * onDestroy disposes every subscription and clears the views.
 */
package com.baijiayun.groupclassui.layer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.util.RxUtil;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPConstants.LPUserType;
import com.baijiayun.livecore.utils.LPLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReminderLayer extends BaseLayer {

    private Disposable disposableOfUserIn;
    private Disposable disposableOfUserOut;
    private Disposable disposableOfMessage;
    private Disposable disposableOfReconnect;
    private Disposable disposableOfErrorMessage;
    private Disposable disposableOfUpdateBlackboardPage;
    private Disposable disposableOfEnterRoom;
    private Disposable disposableOfSpeakApplyResResult;
    private Disposable disposableOfClassStart;
    /**
     * Hide timer for the page indicator; it is replaced on each page update.
     */
    private Disposable BBPageShowTimer;
    /**
     * One entry per label built by newLabel. All entries are disposed in onDestroy.
     */
    private List<Disposable> disposableOfTimers = new ArrayList<>();
    private LinearLayout reminderContainer;
    private FrameLayout bbPage;
    private TextView pageText;
    /**
     * Read only by addMessage. When true, ordinary messages are inserted at index 1 instead of 0.
     */
    private boolean isShowWeakNetworkReminder = false;
    /**
     * Set by a reconnect-prefixed message and cleared by a true ReEnterRoomSuccess. While it is
     * set, the next reconnect message replaces the top label instead of stacking.
     */
    String preReconnectMessage = null;
    private LinearLayout interactiveClassStartClass;
    private LinearLayout containerClassStart;

    public ReminderLayer(@NonNull Context context) {
        super(context);
    }

    public ReminderLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReminderLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReminderLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Error labels use the red background and go to the top. At three or more children the bottom
     * one is dropped first. Example: [A, B, C] plus error E becomes [E, A, B].
     */
    private void addErrorMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (reminderContainer.getChildCount() >= 3) {
            reminderContainer.removeViewAt(reminderContainer.getChildCount() - 1);
        }
        reminderContainer.addView(newLabel(msg, true), 0);
    }

    private void addMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Reconnect status messages, recognised by this fixed prefix. A previous one at index 0 is
        // replaced, so repeated attempts update a single red label.
        if (msg.startsWith("正在尝试重新连接...")) {
            if (!TextUtils.isEmpty(preReconnectMessage) && reminderContainer.getChildCount() > 0) {
                reminderContainer.removeViewAt(0);
            }
            reminderContainer.addView(newLabel(msg, true), 0);
            preReconnectMessage = msg;
        } else {
            // Same bottom-drop rule as addErrorMessage, but with the normal background.
            if (reminderContainer.getChildCount() >= 3) {
                reminderContainer.removeViewAt(reminderContainer.getChildCount() - 1);
            }
            if (isShowWeakNetworkReminder) {
                reminderContainer.addView(newLabel(msg, false), 1);
            } else {
                reminderContainer.addView(newLabel(msg, false), 0);
            }
        }
    }

    /**
     * Runs on every true EnterRoomSuccess. Disposing the earlier subscriptions first keeps each
     * stream from being subscribed twice after re-entering the room.
     */
    private void initListener() {
        LPLogger.e("jdoe", "ReminderLayer initListener");
        RxUtil.dispose(disposableOfSpeakApplyResResult);
        RxUtil.dispose(disposableOfClassStart);
        RxUtil.dispose(disposableOfMessage);
        RxUtil.dispose(disposableOfErrorMessage);
        RxUtil.dispose(disposableOfUserIn);
        RxUtil.dispose(disposableOfUserOut);
        RxUtil.dispose(disposableOfReconnect);
        RxUtil.dispose(disposableOfUpdateBlackboardPage);
        // The container is inflated only for the roles isShowClassStart accepts. For other users
        // it stays null and showStartClassButton returns early.
        if (isShowClassStart()) {
            containerClassStart = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.bjy_group_item_start_class, null);
            interactiveClassStartClass = containerClassStart.findViewById(R.id.interactive_class_start_class);
            interactiveClassStartClass.setOnClickListener(v -> {
                // The click does nothing until both recorder and player exist.
                if (router.getLiveRoom().getRecorder() == null || router.getLiveRoom().getPlayer() == null) {
                    return;
                }
                router.getLiveRoom().requestClassStart();
                //干掉上课标记
                if (containerClassStart.getParent() != null && containerClassStart.getParent() instanceof ViewGroup) {
                    ((ViewGroup) containerClassStart.getParent()).removeView(containerClassStart);
                }
            });
        }
        // The button is added only before class starts, using the same role rule as
        // isShowClassStart.
        if (!router.getLiveRoom().isClassStarted()) {
            if (router.getLiveRoom().getCurrentUser().getType() == LPUserType.Teacher) {
                showStartClassButton();
            }
            if (router.getLiveRoom().getCurrentUser().getType() == LPUserType.Assistant && ((router.getLiveRoom().getPartnerConfig().enableAssistantStartClass == 1))) {
                showStartClassButton();
            }
        }
        // Only teachers and assistants subscribe. A reply that is not agreed adds a reminder;
        // agreed replies add nothing.
        if (router.getLiveRoom().isTeacherOrAssistant()) {
            disposableOfSpeakApplyResResult = router.getLiveRoom().getSpeakQueueVM().getObservableOfSpeakApplyResResult()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            lpSpeakApplyResModel -> {
                                if (!lpSpeakApplyResModel.isApplyAgreed()) {
                                    addMessage(getContext().getString(R.string.interactive_class_speak_apply_res_result));
                                }
                            }
                    );
        }
        // The filter reads the current user's type on each event. Matching users lose the
        // start-class button once class starts.
        disposableOfClassStart = router.getLiveRoom().getObservableOfClassStart()
                .filter(integer -> router.getLiveRoom().getCurrentUser().getType() == LPUserType.Teacher ||
                        router.getLiveRoom().getCurrentUser().getType() == LPUserType.Assistant)
                .subscribe(integer -> {
                    if (containerClassStart != null && containerClassStart.getParent() != null && containerClassStart instanceof ViewGroup) {
                        ((ViewGroup) containerClassStart.getParent()).removeView(containerClassStart);
                    }
                });

        // Router messages are moved to the Android main thread before they change the container's
        // views.
        disposableOfMessage = router.getSubjectByKey(EventKey.ReminderMessage).ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addMessage);
        disposableOfErrorMessage = router.getSubjectByKey(EventKey.ReminderErrorMessage).ofType(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addErrorMessage);
        // Only a teacher sees join and leave notices. Each notice is the user's name followed by a
        // fixed suffix.
        disposableOfUserIn = router.getLiveRoom().getObservableOfUserIn().filter(lpUserModel -> router.getLiveRoom().getCurrentUser().getType() == LPUserType.Teacher)
                .subscribe(lpUserModel -> addMessage(lpUserModel.getUser().getName() + "  进入教室"));
        disposableOfUserOut = router.getLiveRoom().getObservableOfUserOutWithUserModel().filter(lpUserModel -> router.getLiveRoom().getCurrentUser().getType() == LPUserType.Teacher)
                .subscribe(lpUserModel -> addMessage(lpUserModel.getName() + "  离开教室"));
        // Clearing preReconnectMessage on success makes the next reconnect message insert a new
        // label rather than replace the top one.
        disposableOfReconnect = router.getSubjectByKey(EventKey.ReEnterRoomSuccess).ofType(Boolean.class)
                .subscribe(isSuccess -> {
                    if (isSuccess) {
                        preReconnectMessage = null;
                    }
                });
        // value is a fraction that maps to a page as (pages - 1) * value + 1, shown with at most
        // one decimal. With 5 pages, 0.5 gives 3 and reads "3/5"; 0.3 gives 2.2 and reads "2.2/5".
        disposableOfUpdateBlackboardPage = router.getSubjectByKey(EventKey.ReminderBlackboardPage)
                .ofType(Float.class)
                .subscribe(value -> {
                    NumberFormat numberFormat = NumberFormat.getNumberInstance();
                    numberFormat.setMaximumFractionDigits(1);
                    String page = numberFormat.format(((float) ((router.getLiveRoom().getPartnerConfig().liveBlackboardPages - 1)) * value + 1)) + "/" + router.getLiveRoom().getPartnerConfig().liveBlackboardPages;
                    pageText.setText(page);
                    // Exactly 0 and 1, the first and last page, get the top/bottom background.
                    if (value == 0.0 || value == 1.0) {
                        bbPage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_view_blackboard_page_top_bottom));
                    } else {
                        bbPage.setBackground(getContext().getResources().getDrawable(R.drawable.bg_view_blackboard_page));
                    }
                    // The indicator stays hidden in the ONEONONE template.
                    bbPage.setVisibility(router.getLiveRoom().getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE ? View.GONE : View.VISIBLE);
                    // Restarting the one-second timer on each update keeps the indicator visible
                    // while updates arrive less than a second apart.
                    RxUtil.dispose(BBPageShowTimer);
                    BBPageShowTimer = Observable.timer(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> bbPage.setVisibility(View.GONE));
                });
    }

    /**
     * True for a teacher, or for an assistant when enableAssistantStartClass equals 1.
     */
    private boolean isShowClassStart() {
        return router.getLiveRoom().getCurrentUser().getType() == LPUserType.Teacher ||
                ((router.getLiveRoom().getCurrentUser().getType() == LPUserType.Assistant) && (router.getLiveRoom().getPartnerConfig().enableAssistantStartClass == 1));
    }

    /**
     * Builds a 216 x 36 dp label with a 2 dp top margin. isSystemMsg selects the red background. A
     * tap or the three-second timer removes it, unless its text equals the network-reminder
     * string, which neither path removes.
     */
    private FrameLayout newLabel(String text, boolean isSystemMsg) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 216), DisplayUtils.dip2px(getContext(), 36));
        lp.setMargins(0, DisplayUtils.dip2px(getContext(), 2), 0, 0);
        lp.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(lp);
        if (isSystemMsg) {
            frameLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_window_reminder_red_bg));
        } else {
            frameLayout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_window_reminder_bg));
        }
        frameLayout.setOnClickListener(v -> {
            if (frameLayout.getParent() != null && frameLayout.getParent() instanceof ViewGroup && !getContext().getString(R.string.interactive_class_network_reminder).equals(text)) {
                ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
            }
        });

        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(14);
        textView.setTextColor(getContext().getResources().getColor(R.color.interactive_class_reminder_text));
        textView.setGravity(Gravity.CENTER);
        frameLayout.addView(textView);

        // The timer starts when the label is built, not when it is attached. The parent check
        // skips labels that are already gone.
        Disposable disposableOfTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (frameLayout.getParent() != null && frameLayout.getParent() instanceof ViewGroup && !getContext().getString(R.string.interactive_class_network_reminder).equals(text)) {
                        ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                    }
                });

        disposableOfTimers.add(disposableOfTimer);
        return frameLayout;
    }

    /**
     * Detaches a view from its current parent so it can be added again; addView throws
     * IllegalStateException for a child that still has a parent.
     */
    private void removeSwitchableFromParent(View newParent) {
        if (newParent == null) return;
        ViewParent viewParent = newParent.getParent();
        if (viewParent == null) return;
        ((ViewGroup) viewParent).removeView(newParent);
    }

    @Override
    public void init() {
        super.init();
        // Clears any earlier children before the reminder window and page view are rebuilt.
        removeAllViews();
        disposableOfEnterRoom = router.getSubjectByKey(EventKey.EnterRoomSuccess).ofType(Boolean.class).subscribe(aBoolean -> {
            if (aBoolean) {
                initListener();
            }
        });

        LinearLayout reminderWindow = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.bjy_group_window_reminder, null);
        reminderContainer = reminderWindow.findViewById(R.id.window_reminder_content);
        addView(reminderWindow);
        addBlackboardPageView();
    }

    /**
     * Reuses existing bbPage and pageText when present. pageText is detached first so re-adding it
     * does not fail. The indicator starts GONE: 60 x 20 dp, top-centered, 24 dp from the top.
     */
    private void addBlackboardPageView() {
        if (bbPage == null) {
            bbPage = new FrameLayout(getContext());
        }
        if (pageText == null) {
            pageText = new TextView(getContext());
        }
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 60), DisplayUtils.dip2px(getContext(), 20));
        flp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        bbPage.setVisibility(View.GONE);
        flp.topMargin = DisplayUtils.dip2px(getContext(), 24);
        bbPage.setLayoutParams(flp);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        pageText.setTextSize(12);
        pageText.setTextColor(Color.WHITE);
        removeSwitchableFromParent(pageText);
        bbPage.addView(pageText, lp);
        addView(bbPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtil.dispose(disposableOfEnterRoom);
        RxUtil.dispose(disposableOfUserIn);
        RxUtil.dispose(disposableOfUserOut);
        RxUtil.dispose(disposableOfMessage);
        RxUtil.dispose(disposableOfReconnect);
        RxUtil.dispose(disposableOfErrorMessage);
        RxUtil.dispose(disposableOfUpdateBlackboardPage);
        RxUtil.dispose(BBPageShowTimer);
        RxUtil.dispose(disposableOfClassStart);
        RxUtil.dispose(disposableOfSpeakApplyResResult);
        for (Disposable disposable : disposableOfTimers) {
            RxUtil.dispose(disposable);
        }

        // bbPage is emptied and nulled only after its update subscription and hide timer are
        // disposed above.
        removeAllViews();
        if (bbPage != null) {
            bbPage.removeAllViews();
            bbPage = null;
        }
    }

    /**
     * Detaching first lets the button be re-added. As the newest child of this FrameLayout it
     * draws above the earlier ones.
     */
    public void showStartClassButton() {
        if (containerClassStart == null) {
            return;
        }
        removeSwitchableFromParent(containerClassStart);
        addView(containerClassStart);
    }
}
