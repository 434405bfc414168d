/*
 * The study page of a learned course. It loads the course through its presenter and turns the
 * reply into a flat list in which each chapter is followed by its sections. Each section is then
 * tied to its stored download record, if there is one, so it can play from the file. Taps on rows
 * go to onSectionClick and onSectionDownloadClick, which hand the work to the presenter or
 * CourseHelper according to the course type. The presenter calls back playVideo, which sets up a
 * player the first time it is needed. When a video finishes, the player asks the presenter for the
 * next one. Other view callbacks update the comment, hide and group buttons.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.nj.baijiayun.downloader.DownloadHelper;
import com.nj.baijiayun.downloader.realmbean.DownloadCourse;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.ChapterBean;
import com.nj.baijiayun.module_course.bean.wx.MyLearnedDetailWrapperBean;
import com.nj.baijiayun.module_course.bean.wx.SectionBean;
import com.nj.baijiayun.module_course.helper.CourseHelper;
import com.nj.baijiayun.processor.CourseAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.ArrayList;

import io.realm.Realm;
import java.util.List;

/**
 * The study page of a learned course: a player on top, the course's actions (course info, group QR
 * code, comment, hide / recover) and its chapters and sections. A recorded section plays here
 * (online, or from its download) and the next one follows when it ends, or says why it can't play; a
 * live or playback section opens its room.
 */
public class MyLearnedCourseDetailActivity extends BaseAppActivity<MyLearnedCourseDetailPresenter> implements MyLearnedCourseDetailView {
    /**
     * Course id, used in download keys, in the stored download course and in playback checks.
     */
    int mCourseId;
    /**
     * Course type, used to choose between the playback and live paths in onSectionClick.
     */
    int mCourseType;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    /**
     * Stays null until the first playVideo, when preparePlayer creates it.
     */
    IBJYVideoPlayer player;
    /**
     * Created together with the player, so it is null until the first video.
     */
    TextView errorView;
    private TextView commentView;
    private TextView hideView;
    private TextView qrCodeView;

    @Override
    protected int bindLayout() {
        return R.layout.course_activity_learned_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle(R.string.course_my_learned);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter comes from a generated factory that maps row types to their holders.
        adapter = CourseAdapterFactory.createLearnedDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        commentView = findViewById(R.id.tv_comment);
        hideView = findViewById(R.id.tv_hide);
        qrCodeView = findViewById(R.id.tv_learn_qrcode);
    }

    @Override
    protected void registerListener() {
        // A tap on the course title opens the course's info.
        findViewById(R.id.tv_title).setOnClickListener(v -> mPresenter.toCourseInfo());
        commentView.setOnClickListener(v -> mPresenter.showCommentDialog());
        hideView.setOnClickListener(v -> mPresenter.hideCourse());
        qrCodeView.setOnClickListener(v -> mPresenter.lookWxGroup());
        // The section playing here opens in the full player.
        findViewById(R.id.Full).setOnClickListener(v -> {
            // A playing section id of 0 means nothing has played yet, and a tap then does nothing.
            if (mPresenter.playingSectionId != 0) {
                mPresenter.openSection(mPresenter.playingSectionId);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPresenter.loadCourseDetail();
    }

    /**
     * A tapped section: a recorded one plays here (from its download when it has one), one of a
     * playback course plays after the limit check, a live one opens its room unless it has ended.
     */
    public void onSectionClick(SectionBean section) {
        // Recorded courses play in place, passing the stored download item, which may be null, so
        // the presenter can choose between file and network.
        if (mPresenter.isRecordedCourse()) {
            mPresenter.playLocalOrOnline(section.getId(), section.getDownloadItem());
        } else if (CourseHelper.isReplayStatus(mCourseType)) {
            // The playback check gets the course title from the header and the section's period
            // title.
            CourseHelper.showPlaybackIfAllowed(this, mCourseId, section.getId(),
                    ((TextView) findViewById(R.id.tv_title)).getText().toString(), section.getPeriodsTitle());
        } else if (!CourseHelper.notifyLiveEnded(mCourseType, section.getLiveStatus())) {
            mPresenter.openSection(section.getId());
        }
    }

    public void onSectionDownloadClick(SectionBean section) {
        // The course heads its downloads in the store.
        try (Realm realm = DownloadHelper.getRealm()) {
            // copyToRealmOrUpdate inserts or updates by key, so downloading a second section of
            // the same course does not add a second course row. The try block closes the Realm
            // instance.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(new DownloadCourse(String.valueOf(mCourseId), mPresenter.course.getTitle())));
        }
        // Runs after the course record is written, so the course row exists before the section's
        // download starts.
        mPresenter.downloadSection(section.getId());
    }

    @Override
    public void setInfo(MyLearnedDetailWrapperBean courseBean) {
        ((TextView) findViewById(R.id.tv_title)).setText(courseBean.getCourse().getTitle());
        // Flattens the tree, so chapters A (two sections) and B (no child list) give the rows A,
        // a1, a2, B. A null child list adds nothing.
        List<Object> rows = new ArrayList<>();
        for (Object item : courseBean.getResult()) {
            rows.add(item);
            if (item instanceof ChapterBean && ((ChapterBean) item).getChild() != null) {
                rows.addAll(((ChapterBean) item).getChild());
            }
        }
        // A section downloaded before plays from its file.
        try (Realm realm = DownloadHelper.getRealm()) {
            // Looks each section up by the key "courseId:sectionId", so course 12, section 34
            // gives "12:34". When nothing is stored, findFirst returns null, which clears any item
            // set earlier.
            for (Object row : rows) {
                if (row instanceof SectionBean) {
                    ((SectionBean) row).setDownloadItem(realm.where(DownloadItem.class)
                            .equalTo("key", mCourseId + ":" + ((SectionBean) row).getId()).findFirst());
                }
            }
        }
        // The flattened rows go to the adapter, passing true.
        adapter.addAll(rows, true);
        // Posting runs the task after the list has processed the new rows, so scrolling to the
        // last learned chapter finds its position.
        recyclerView.post(new LastLearnPositionTask(this, courseBean));
    }

    void selectLastLearnPosition(int chapterId) {
        // Finds the first chapter row with the given id and scrolls to it. If no row matches, the
        // list stays where it is.
        List<?> rows = adapter.getAllItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ChapterBean && ((ChapterBean) rows.get(i)).getId() == chapterId) {
                recyclerView.scrollToPosition(i);
                return;
            }
        }
    }

    @Override
    public void playVideo(String token, String videoId) {
        // The video id arrives as text and is parsed to a long, so a non-numeric id throws
        // NumberFormatException. Rows are redrawn afterwards.
        preparePlayer().setupOnlineVideoWithId(Long.parseLong(videoId), token);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void playVideo(DownloadModel model) {
        // Plays a downloaded file through the same player as online videos.
        preparePlayer().setupLocalVideoWithDownloadModel(model);
        adapter.notifyDataSetChanged();
    }

    private IBJYVideoPlayer preparePlayer() {
        // Builds the player only once. It is bound to the activity's lifecycle and its view is
        // placed in rl_player.
        if (player == null) {
            player = new VideoPlayerFactory.Builder().setContext(this).setLifecycle(getLifecycle()).build();
            BJYPlayerView playerView = VideoPlayerFactory.createPlayerView(this);
            ((ViewGroup) findViewById(R.id.rl_player)).addView(playerView);
            player.bindPlayerView(playerView);
            player.addOnPlayerStatusChangeListener(status -> {
                if (status == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
                    // When a video finishes, the presenter picks the next section.
                    mPresenter.switchNextVideo();
                }
            });
            // As on the full player: the player's error, and a refused token, show over the player.
            errorView = new TextView(this);
            // The error label is added after the player view, so it is drawn on top of it,
            // centred.
            errorView.setTextColor(Color.WHITE);
            ((ViewGroup) findViewById(R.id.rl_player)).addView(errorView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            player.addOnPlayerErrorListener(error -> errorView.setText(error.getMessage()));
            // A rejected token shows the player library's own message over the video.
            player.setOnTokenInvalidListener((videoId, fetched) -> errorView.setText(com.baijiayun.videoplayer.ui.R.string.bjy_token_invalid));
        }
        // Clears any earlier error text, so a failure from the last video does not stay over the
        // next one.
        errorView.setText(null);
        return player;
    }

    @Override
    public void setQrCodeUi(String title) {
        qrCodeView.setVisibility(View.VISIBLE);
        // The group entry stays hidden until this call makes it visible with the given title.
        qrCodeView.setText(title);
    }

    @Override
    public void switchNextRefreshUi() {
        // Redraws every row after the presenter switches to the next video.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentBtnText(boolean isCommented) {
        // The comment button changes its label depending on whether the learner has already
        // commented.
        commentView.setText(isCommented ? R.string.course_edit_comment : R.string.course_detail_title_comment);
    }

    @Override
    public void setCourseHideStatus(boolean lessonHideStatus) {
        // The label offers to recover when the course is hidden, and to hide it otherwise.
        hideView.setText(lessonHideStatus ? R.string.course_recover_hide_course : R.string.course_hide_course);
    }
}
