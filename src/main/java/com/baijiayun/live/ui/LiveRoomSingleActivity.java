/*
 * Runs one room entry at a time and rebuilds its screen on each success. onCreate connects
 * RouterViewModel's toast and timer LiveData to observers from the closure classes, then calls
 * enterRoom. enterRoom quits any earlier room and starts a LiveRoomImpl whose launch callbacks are
 * moved onto the UI thread. Every overlay change goes through showOverlay, which replaces or
 * removes the fragment in one container. The fields liveRoom, pptView and pptViewModel are
 * replaced on each successful entry and released in onDestroy; the menu actions, toggles and
 * hands-up list read them, so they depend on an entry having succeeded.
 */
package com.baijiayun.live.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.live.ui.base.RouterViewModel;
import com.baijiayun.live.ui.chat.ChatPadFragment;
import com.baijiayun.live.ui.databinding.BjyPadItemHandsupBinding;
import com.baijiayun.live.ui.databinding.FragmentHandsupListBinding;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBinding;
import com.baijiayun.live.ui.error.ErrorFragmentModel;
import com.baijiayun.live.ui.error.ErrorPadFragment;
import com.baijiayun.live.ui.loading.LoadingPadFragment;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.ppt.PPTView;

import kotlin.Pair;

/**
 * The pad live room: a loading pad while the room is entered (a room code and the user's name
 * from the Intent), an error pad when entry is refused, then the courseware, its menu and the chat.
 */
public class LiveRoomSingleActivity extends AppCompatActivity {

    /**
     * Intent extra keys read by enterRoom: an absent or empty code stops entry with error code -1,
     * while an absent or empty name falls back to a fixed default.
     */
    public static final String EXTRA_ROOM_CODE = "code";
    public static final String EXTRA_USER_NAME = "name";

    /**
     * Scoped to this activity by ViewModelProvider; the same instance is handed to each
     * PPTViewModel and to ChatPadFragment, and it receives the room on success.
     */
    private RouterViewModel routerViewModel;
    /**
     * Set to the new LiveRoomImpl before its launch finishes, so a second enterRoom or onDestroy
     * can quit a room that is still entering; replaced by the launched room on success.
     */
    private LiveRoom liveRoom;
    /**
     * Stays null until the first successful entry, as does pptViewModel; the menu that
     * dereferences them exists only after that entry, and each later success replaces them.
     */
    private PPTView pptView;
    private PPTViewModel pptViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_single);
        routerViewModel = new ViewModelProvider(this).get(RouterViewModel.class);
        // LiveData observed with this activity as owner delivers only while the activity is at
        // least started and drops the observer on destroy.
        routerViewModel.getToast().observe(this, new LiveRoomSingleActivityToastObserverClosure(this).invoke());
        routerViewModel.getShowTimer().observe(this, new LiveRoomSingleActivityTimerObserverClosure(this).invoke());
        enterRoom(true);
    }

    /**
     * checkUnique false enters even though the same user is in the room on another device.
     */
    public void enterRoom(boolean checkUnique) {
        // A static LiveSDK flag, so the choice holds for every room launched afterwards in the
        // process until another enterRoom sets it again.
        LiveSDK.checkTeacherUnique = checkUnique;
        showOverlay(new LoadingPadFragment());
        // Quitting first keeps a re-entry from leaving the earlier room running alongside the new
        // one.
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
        String code = getIntent().getStringExtra(EXTRA_ROOM_CODE);
        String name = getIntent().getStringExtra(EXTRA_USER_NAME);
        // TextUtils.isEmpty is true for null as well as for zero-length text, so a missing extra
        // and an empty one take the same path.
        if (TextUtils.isEmpty(code)) {
            onEnterError(new LPError(-1, "缺少教室参加码"));
            return;
        }
        LiveRoomImpl room = new LiveRoomImpl(this);
        liveRoom = room;
        room.enterRoomByCode(code, TextUtils.isEmpty(name) ? "学生" : name, new LPLaunchListener() {
            // Progress steps are ignored; the loading pad stays unchanged until success or error.
            @Override
            public void onLaunchSteps(int step, int totalStep) {
            }

            @Override
            public void onLaunchError(LPError error) {
                // runOnUiThread runs the action at once when already on the UI thread and posts it
                // otherwise, so the overlay fragment transactions always happen on the main
                // thread.
                runOnUiThread(() -> onEnterError(error));
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
                runOnUiThread(() -> onEnterSuccess(liveRoom));
            }
        });
    }

    private void onEnterError(LPError error) {
        // Example: code -39 gives conflict true, finish false and false as the second argument;
        // codes -21, -52 and the local -1 give finish true; any other code gives finish false and
        // true as the second argument.
        boolean conflict = error.getCode() == -39L;
        boolean finish = error.getCode() == -21L || error.getCode() == -52L || error.getCode() == -1L;
        showOverlay(ErrorPadFragment.newInstance(new ErrorFragmentModel("进入教室失败", error.getMessage(), finish), !conflict));
    }

    private void onEnterSuccess(LiveRoom room) {
        // A launch that succeeds after the activity began finishing is quit at once and never
        // reaches routerViewModel or the views.
        if (isFinishing() || isDestroyed()) {
            room.quitRoom();
            return;
        }
        liveRoom = room;
        routerViewModel.setLiveRoom(room);
        showOverlay(null);

        FrameLayout pptContainer = findViewById(R.id.live_room_single_ppt_container);
        // Clearing first keeps a repeated success from stacking a second PPTView over the first.
        pptContainer.removeAllViews();
        pptView = new PPTView(this);
        pptView.attachLiveRoom(room);
        pptContainer.addView(pptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (pptViewModel != null) {
            pptViewModel.destroy();
        }
        pptViewModel = new PPTViewModel(routerViewModel);
        FrameLayout menuContainer = findViewById(R.id.live_room_single_menu_container);
        menuContainer.removeAllViews();
        LayoutPptMenuBinding menu = LayoutPptMenuBinding.inflate(getLayoutInflater(), menuContainer, true);
        // Data binding observes LiveData in the layout only when it has a lifecycle owner; without
        // it the menu would not update.
        menu.setLifecycleOwner(this);
        menu.setPptviewmodel(pptViewModel);
        menu.ivHandsUpImg.setOnClickListener(v -> showHandsupList());
        menu.tvPPTFiles.setOnClickListener(v -> pptView.gotoNextPage());
        // Uses the room captured at success, not the field, so requests go to the room this menu
        // was built for.
        menu.tvSpeakApply.setOnClickListener(v -> room.getSpeakQueueVM().requestSpeakApply());
        menu.tvAudio.setOnClickListener(v -> toggleAudio(menu));
        menu.tvVideo.setOnClickListener(v -> toggleVideo(menu));
        menu.tvPen.setOnClickListener(v -> togglePen(menu));
        menu.tvPenClear.setOnClickListener(v -> {
            if (hasDrawingRights()) {
                pptView.eraseAllShapes();
            }
        });

        // commitAllowingStateLoss, not commit, because success can arrive after the state is
        // saved, when commit throws IllegalStateException; replace swaps out any earlier chat
        // fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.live_room_single_chat_container, ChatPadFragment.newInstance(routerViewModel))
                .commitAllowingStateLoss();
    }

    /**
     * The checked state is read back from the recorder after the call, so the button shows what
     * the recorder reports: attached, then detachAudio, then isAudioAttached false, so unchecked.
     */
    private void toggleAudio(LayoutPptMenuBinding menu) {
        if (liveRoom.getRecorder().isAudioAttached()) {
            liveRoom.getRecorder().detachAudio();
        } else {
            liveRoom.getRecorder().attachAudio();
        }
        menu.tvAudio.setChecked(liveRoom.getRecorder().isAudioAttached());
    }

    private void toggleVideo(LayoutPptMenuBinding menu) {
        if (liveRoom.getRecorder().isVideoAttached()) {
            liveRoom.getRecorder().detachVideo();
        } else {
            liveRoom.getRecorder().attachVideo();
        }
        menu.tvVideo.setChecked(liveRoom.getRecorder().isVideoAttached());
    }

    /**
     * The pen switches the board's drawing on and off, for everyone in the room to see.
     */
    private void togglePen(LayoutPptMenuBinding menu) {
        // Without rights the mode is left alone, yet tvPen is still reset to pptView.isEditable(),
        // so the button keeps matching the board.
        if (hasDrawingRights()) {
            pptView.setPPTCanvasMode(!pptView.isEditable());
        }
        menu.tvPen.setChecked(pptView.isEditable());
    }

    /**
     * Teachers and assistants draw (PPTView holds an assistant to the painter right), students once
     * the teacher lets them; anyone else is told so.
     */
    private boolean hasDrawingRights() {
        // Example: a student whose user number is in the speak queue's drawing list passes; a
        // student not in it fails unless isTeacherOrAssistant is true.
        boolean rights = liveRoom.isTeacherOrAssistant()
                || liveRoom.getSpeakQueueVM().getStudentsDrawingAuthList().contains(liveRoom.getCurrentUser().getNumber());
        if (!rights) {
            showMessage("没有画笔权限");
        }
        return rights;
    }

    private void showHandsupList() {
        FrameLayout overlay = findViewById(R.id.live_room_single_overlay_container);
        // Inflated without attaching so that it can be added below with its own width and gravity.
        FragmentHandsupListBinding list = FragmentHandsupListBinding.inflate(getLayoutInflater(), overlay, false);
        list.setLifecycleOwner(this);
        list.setHandsupViewModel(pptViewModel);
        list.handsupListRv.setLayoutManager(new LinearLayoutManager(this));
        list.handsupListRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                BjyPadItemHandsupBinding row = BjyPadItemHandsupBinding.inflate(getLayoutInflater(), parent, false);
                row.setHandsupViewModel(pptViewModel);
                // setTag with a key needs an app resource id, so the list's id is reused as the
                // key under which each row keeps its binding.
                row.getRoot().setTag(R.id.handsup_list_rv, row);
                return new RecyclerView.ViewHolder(row.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                BjyPadItemHandsupBinding row = (BjyPadItemHandsupBinding) holder.itemView.getTag(R.id.handsup_list_rv);
                // Rows read the hands-up LiveData's current value at bind time, so after
                // notifyDataSetChanged they show the latest list.
                row.setUser(pptViewModel.getHandsupList().getValue().get(position));
                row.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return pptViewModel.getHandsupList().getValue().size();
            }
        });
        pptViewModel.getHandsupList().observe(this, users -> list.handsupListRv.getAdapter().notifyDataSetChanged());
        pptViewModel.readHandsup();
        list.getRoot().setOnClickListener(v -> overlay.removeView(list.getRoot()));
        // The width is 320 dp in pixels at the end edge: density 2.0 gives 640 px, and density 1.5
        // gives 480 px.
        overlay.addView(list.getRoot(), new FrameLayout.LayoutParams(
                (int) (320 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
    }

    /**
     * Puts a pad over the room, or takes it away with null.
     */
    private void showOverlay(Fragment fragment) {
        // Only fragments are found here; the hands-up list is added to the same container as a
        // plain view, so removing the overlay fragment leaves that list in place.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.live_room_single_overlay_container);
        if (fragment == null) {
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commitAllowingStateLoss();
            }
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.live_room_single_overlay_container, fragment).commitAllowingStateLoss();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks that the teacher's timer runs while first is true; hidden otherwise.
     */
    void showTimer(Pair<Boolean, LPBJTimerModel> timer) {
        // The label text is fixed and the LPBJTimerModel in second is never read; for example,
        // null or first false hides the label, and first true shows it.
        TextView timerView = findViewById(R.id.live_room_single_timer_tv);
        boolean show = timer != null && timer.getFirst();
        timerView.setText("计时中");
        timerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The board pieces are released before the room quits, and super.onDestroy runs last.
        if (pptViewModel != null) {
            pptViewModel.destroy();
        }
        if (pptView != null) {
            pptView.destroy();
        }
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
        super.onDestroy();
    }
}
