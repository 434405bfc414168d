/*
 * Drives the courseware manager of a group-class room under Robolectric, with teacher and student
 * activities opened through GroupClassTestSupport and sharing one stub room. Each test shows the
 * manager by pushing true onto the router's CoursewareManageEnable subject, then feeds it files by
 * answering the activity's pending picker intent, or adds documents straight through the room's
 * doc list VM. The helpers build inputs (a zip holding only slide entries, a 64x48 PNG in the
 * cache dir), send raw touch pairs, and walk view trees to count picture tiles or read the first
 * progress bar. Uploads, transcoding and syncing to the student happen asynchronously, so most
 * checks poll with LiveTestSupport.idleUntil, and a few only need one pass of the main looper.
 */
package com.baijiayun.groupclassui.window.coursewaremanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.baijiayun.groupclassui.GroupClassTestSupport.containing;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.groupclassui.GroupClassRoomTest;
import com.baijiayun.groupclassui.GroupClassTestSupport;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.container.SyncContainer;
import com.baijiayun.groupclassui.window.ppt.PPTWindow;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.GroupClassActivity;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.models.LPUploadDocModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.live.LiveServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CourseManageWindowTest extends GroupClassRoomTest {
    /**
     * Runs before each test, ahead of any activity that test opens.
     */
    @Before
    public void grantMedia() {
        GroupClassTestSupport.grantMedia();
    }

    /** Job 8: picked presentations (static, animated) upload and transcode page by page into the room's list, a picture goes to the board; a document opens on the board and is deleted. */
    @Test
    public void uploadsTranscodesAndDeletes() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        // Showing the manager is asynchronous; idling the main looper lets the window inflate so
        // its add buttons can be found by id.
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The click must come before pick(), which answers the activity-for-result intent this
        // click starts.
        teacher.findViewById(R.id.window_courseware_add_static_courseware).performClick();
        // The zip holds four slide entries, so the document has four pages to transcode.
        pick(teacher, slides("集合.pptx", 4));
        View documents = teacher.findViewById(R.id.window_courseware_document_layout);
        // Polls for the in-between state, where the transcoding label shows and the first progress
        // bar in the list is strictly between 0 and 100; a bar that jumped straight to 100 or was
        // never found (progress returns -1) would not satisfy this.
        LiveTestSupport.idleUntil(() -> containing(documents, "转码中") != null && progress(documents) > 0 && progress(documents) < 100, "partly transcoded");
        LiveTestSupport.idleUntil(() -> containing(documents, "集合") != null, "document listed");

        teacher.findViewById(R.id.window_courseware_add_anim_courseware).performClick();
        pick(teacher, slides("动画.pptx", 1));
        LiveTestSupport.idleUntil(() -> containing(documents, "动画") != null, "animated document listed");
        teacher.findViewById(R.id.window_courseware_add_static_courseware).performClick();
        List<Object> pictures = new ArrayList<>();
        // The subscription is set up before the picture is picked, so the model the upload
        // publishes for the board is recorded.
        teacher.getRouter().getSubjectByKey(EventKey.GraphBitmapEnable).subscribe(pictures::add);
        teacher.findViewById(R.id.window_courseware_add_static_courseware).performClick();
        pick(teacher, picture("图.png"));
        LiveTestSupport.idleUntil(() -> !pictures.isEmpty(), "picture uploaded for the board");
        // picture() writes a 64x48 bitmap, so the model published for the board reports width 64.
        assertEquals(64, ((LPUploadDocModel) pictures.get(0)).width);
        // BitmapShapeList holds the board's picture shapes; a non-empty list means the uploaded
        // picture was drawn, not just published.
        LiveTestSupport.idleUntil(() -> !((List<?>) teacher.getRouter().getSubjectByKey(EventKey.BitmapShapeList).getValue()).isEmpty(),
                "picture on the board");

        // The title's parent is the list row; tap() sends a real down/up pair so the row's own
        // touch handling runs.
        tap((View) containing(documents, "集合").getParent());
        // AllDocViewList holds the views of the documents open on the board; exactly one means
        // only the tapped document opened.
        LiveTestSupport.idleUntil(() -> teacher.getRouter().getObjectByKey(EventKey.AllDocViewList) instanceof List
                && ((List<?>) teacher.getRouter().getObjectByKey(EventKey.AllDocViewList)).size() == 1, "opened on the board");
        // In multi-choice mode the next tap selects the row instead of opening it, and delete then
        // acts on that selection.
        teacher.findViewById(R.id.window_courseware_multi_choice).performClick();
        tap((View) containing(documents, "集合").getParent());
        teacher.findViewById(R.id.window_courseware_delete).performClick();
        LiveTestSupport.idleUntil(() -> containing(documents, "集合") == null, "deleted");
        // Checks that the delete reached the room's doc list VM, not only the manager's view.
        assertEquals(2, teacher.getRouter().getLiveRoom().getDocListVM().getDocList().size());
    }

    /** Job 8: a file picked from a provider that gives no display name is copied and checked, not a crash. */
    @Test
    public void pickedFileWithoutADisplayNameIsChecked() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        teacher.findViewById(R.id.window_courseware_add_static_courseware).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The provider below answers queries for this authority with a row whose only value is
        // null, while the shadow resolver serves real PNG bytes for the same uri.
        Uri uri = Uri.parse("content://nameless/1");
        Robolectric.setupContentProvider(NamelessProvider.class, "nameless");
        shadowOf(teacher.getContentResolver()).registerInputStream(uri, new FileInputStream(picture("无名.png")));
        // The click above already started the picker; the result is answered with the content uri
        // instead of a file uri.
        Intent picker = shadowOf(teacher).getNextStartedActivityForResult().intent;
        shadowOf(teacher).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The pick must end in this toast, not an exception, even though the query returned no
        // name.
        assertEquals("上传文件格式不支持", ShadowToast.getTextOfLatestToast());
    }

    /** A document provider whose only row has no display name. */
    public static class NamelessProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes whatever projection the caller asks for, and its single row holds
            // one null cell.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{null});
            return cursor;
        }

        /**
         * The remaining overrides return null or zero and only fill out the abstract
         * ContentProvider contract.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Job 8: with a document maximized, the teacher's switch panel lists the open documents; a tap maximizes the other one, for the student too. */
    @Test
    public void switchPanelMaximizesAnotherOpenDocument() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1501", "小明");
        // The stub server serves one image that both picture documents use as their page.
        String url = LiveServer.start().url("http", "/files/whiteboard.png");
        // The ids "a" and "b" matter: windows() sorts by doc id, so index 0 is the first document
        // and index 1 the second.
        teacher.getRouter().getLiveRoom().getDocListVM().addPictureDocument("a", ".pdf", "甲讲义.pdf", 320, 180, url);
        teacher.getRouter().getLiveRoom().getDocListVM().addPictureDocument("b", ".pdf", "乙讲义.pdf", 320, 180, url);
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View documents = teacher.findViewById(R.id.window_courseware_document_layout);
        LiveTestSupport.idleUntil(() -> containing(documents, "乙") != null, "documents listed");
        tap((View) containing(documents, "甲").getParent());
        tap((View) containing(documents, "乙").getParent());
        // Two windows at the student show that both opens were synced, not only drawn locally.
        LiveTestSupport.idleUntil(() -> windows(student).size() == 2, "both open at the student");
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The first document is maximized before the switch panel is opened by its "open" tag
        // inside the sync container.
        windows(teacher).get(0).getView().findViewById(R.id.window_titled_max_in_sync_layer).performClick();
        View sync = teacher.findViewById(R.id.activity_group_class_sync_container);
        sync.findViewWithTag("open").performClick();
        ((View) containing(sync.findViewById(R.id.window_courseware_document_layout), "乙讲义.pdf").getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The teacher's side changes as soon as the looper idles; the student learns of it over
        // the network, so that side is polled.
        assertTrue(windows(teacher).get(1).isMaxInSync() && !windows(teacher).get(0).isMaxInSync());
        LiveTestSupport.idleUntil(() -> windows(student).get(1).isMaxInSync(), "maximized at the student");
    }

    /** Job 8: once the teacher closes the last open document, the switch panel shows no icon. */
    @Test
    public void switchPanelEmptiesWhenTheLastDocumentCloses() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        String url = LiveServer.start().url("http", "/files/whiteboard.png");
        teacher.getRouter().getLiveRoom().getDocListVM().addPictureDocument("a", ".pdf", "甲讲义.pdf", 320, 180, url);
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View documents = teacher.findViewById(R.id.window_courseware_document_layout);
        LiveTestSupport.idleUntil(() -> containing(documents, "甲") != null, "document listed");
        tap((View) containing(documents, "甲").getParent());
        LiveTestSupport.idleUntil(() -> teacher.getRouter().getObjectByKey(EventKey.AllDocViewList) instanceof List
                && ((List<?>) teacher.getRouter().getObjectByKey(EventKey.AllDocViewList)).size() == 1, "opened on the board");
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(false);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        windows(teacher).get(0).getView().findViewById(R.id.window_titled_max_in_sync_layer).performClick();
        View sync = teacher.findViewById(R.id.activity_group_class_sync_container);
        sync.findViewWithTag("open").performClick();
        ViewGroup icons = sync.findViewById(R.id.window_courseware_document_layout);
        // One icon for the one open document.
        assertEquals(1, icons.getChildCount());
        windows(teacher).get(0).getView().findViewById(R.id.window_titled_close).performClick();
        LiveTestSupport.idleUntil(() -> windows(teacher).isEmpty(), "closed");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same ViewGroup reference is checked again, so the panel must empty its existing
        // layout when the last document closes.
        assertEquals(0, icons.getChildCount());
    }

    /** Job 8, second template: the teacher's courseware button opens the page preview; a tapped page shows on the board, the student's too (seats above it, as the room's position flags say). */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void previewJumpsToTheTappedPage() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1601", "王老师");
        GroupClassActivity student = GroupClassTestSupport.open("stu1601", "小明");
        teacher.findViewById(R.id.window_toolbar_courseware).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = teacher.findViewById(R.id.course_vertical_recyclerView);
        // Tapping the first course opens its page list, which then holds three pages.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1 is the second page; the page label counts from 1, so the board should show
        // "2/3" at both ends.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.courseware_detail_iv).performClick();
        View board = student.findViewById(R.id.activity_group_class_sync_container);
        LiveTestSupport.idleUntil(() -> containing(board, "2/3") != null, "page 2 at the student");
        LiveTestSupport.idleUntil(() -> containing(teacher.findViewById(R.id.activity_group_class_sync_container), "2/3") != null, "page 2 at the teacher");
        // A video container with non-zero height at the student shows the seats were laid out
        // alongside the board.
        assertTrue(student.findViewById(R.id.activity_group_class_video_container).getHeight() > 0);
    }

    /** Job 8: pictures put on the board are listed under the manager's pictures, with no document in the room, and stay listed as more come. */
    @Test
    public void boardPicturesAreListed() throws Exception {
        GroupClassActivity teacher = GroupClassTestSupport.open("tea1501", "王老师");
        String url = LiveServer.start().url("http", "/files/whiteboard.png");
        // The query suffixes make the two urls differ, so the board keeps two distinct pictures.
        board(teacher, url + "?1", 1);
        teacher.getRouter().getSubjectByKey(EventKey.CoursewareManageEnable).onNext(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View pictures = teacher.findViewById(R.id.window_coursware_picture_layout);
        // The picture section shows even though no document was ever added to the room.
        assertTrue("pictures shown", pictures.isShown());
        // tiles() counts RelativeLayouts in the section, one per listed picture.
        assertEquals(1, tiles(pictures));
        board(teacher, url + "?2", 2);
        LiveTestSupport.idleUntil(() -> tiles(pictures) == 2, "both pictures listed");
    }

    /** Puts a picture on the teacher's board and waits until the board holds that many. */
    private static void board(GroupClassActivity teacher, String url, int count) throws InterruptedException {
        LPUploadDocModel picture = new LPUploadDocModel();
        picture.url = url;
        picture.width = 64;
        picture.height = 48;
        // Publishes the model on the same subject the upload path uses, so the board draws it
        // without an upload.
        teacher.getRouter().getSubjectByKey(EventKey.GraphBitmapEnable).onNext(picture);
        // count is the total the board should hold after this call, not the number added by it.
        LiveTestSupport.idleUntil(() -> ((List<?>) teacher.getRouter().getSubjectByKey(EventKey.BitmapShapeList).getValue()).size() == count,
                "picture on the board");
        // The extra 500 ms lets delayed posts from the board and the manager's list run before the
        // caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /**
     * Counts RelativeLayouts in the subtree, the root included; for example, a FrameLayout holding
     * two RelativeLayouts that each hold a TextView gives 0 + 1 + 1 = 2, and nested
     * RelativeLayouts would each count.
     */
    private static int tiles(View view) {
        int count = view instanceof android.widget.RelativeLayout ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += tiles(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /**
     * Copies the container's windows before sorting, so the container's own list keeps its order;
     * sorting by doc id string makes "a" come before "b".
     */
    private static List<PPTWindow> windows(GroupClassActivity activity) {
        List<PPTWindow> list = new ArrayList<>(((SyncContainer) activity.findViewById(R.id.activity_group_class_sync_container)).getPPTWindows());
        list.sort((a, b) -> a.getDocId().compareTo(b.getDocId()));
        return list;
    }

    /**
     * Depth-first search that returns the progress of the first ProgressBar found in pre-order, or
     * -1 when the subtree has none.
     */
    private static int progress(View view) {
        if (view instanceof android.widget.ProgressBar) {
            return ((android.widget.ProgressBar) view).getProgress();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int progress = progress(((ViewGroup) view).getChildAt(i));
            // A found bar's progress is 0 or more, so -1 tells "none in this branch" apart and the
            // search moves on to the next child.
            if (progress >= 0) {
                return progress;
            }
        }
        return -1;
    }

    /**
     * Both events share one down time, with the up 10 ms later at the same point (1, 1); View
     * posts its click after ACTION_UP, so the 500 ms idle lets that click and its follow-up work
     * run.
     */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /**
     * Writes a 64x48 PNG into the cache dir, replacing any earlier file with the same name.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void pick(Activity activity, File file) {
        // Idling first makes sure the picker launched by the preceding click is recorded;
        // getNextStartedActivityForResult returns null if nothing was started, and .intent would
        // then throw.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Writes only slide entries slide1.xml to slideN.xml under ppt/slides, each with a minimal
     * body; for count 4 that gives slide1 through slide4 and no other pptx parts.
     */
    private static File slides(String name, int count) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 1; i <= count; i++) {
                zip.putNextEntry(new ZipEntry("ppt/slides/slide" + i + ".xml"));
                zip.write("<p:sld/>".getBytes());
            }
        }
        return file;
    }
}
