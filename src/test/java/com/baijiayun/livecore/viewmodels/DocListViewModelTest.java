/*
 * Robolectric tests where a teacher room and a student room share one class. The teacher adds,
 * shows or deletes documents and courseware, and each step polls the student's view models with
 * idleUntil until the change arrives. Before anything is added, the student's document list holds
 * a single whiteboard entry, so an added picture sits at index 1 and page indexes count across
 * every document in the list. Pages are turned through a PPTVM made from the teacher room; its
 * fragment callbacks are ignored and all checks read the student's side.
 */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.LiveRoomTest;
import com.baijiayun.livecore.LiveTestSupport;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.PPTVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DocListViewModelTest extends LiveRoomTest {
    /** A page fragment that only takes what the view model tells it. */
    private static final class Pages implements PPTVM.LPPPTFragmentInterface {
        /**
         * All six callbacks are empty, so nothing here can change what the test observes; the
         * object only satisfies createPPTViewModel.
         */
        @Override
        public void initDocList(List<LPDocListViewModel.DocModel> list) {
        }

        @Override
        public void updatePage(int page, boolean fromHistory, boolean needShowWhiteCover) {
        }

        @Override
        public void updatePCPage(LPResRoomPageChangeModel model, boolean reset) {
        }

        @Override
        public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        }

        @Override
        public void setMaxPage(int maxPage) {
        }

        @Override
        public void setPCMaxPage(int maxPage) {
        }
    }

    @Test
    public void documentsComeAndGoAndPagesFollowTheTeacher() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小明");
        DocListVM docs = student.getDocListVM();
        // Waiting for the whiteboard first matters: the list indexes asserted below assume it is
        // already in place at index 0.
        LiveTestSupport.idleUntil(() -> docs.getDocList().size() == 1, "whiteboard");
        List<Integer> pages = new ArrayList<>();
        // Subscribed before any page change so every index emitted from here on is collected; the
        // list is then handed to idleUntil as the failure detail.
        docs.getObservableOfDocPageIndex().subscribe(pages::add);

        // A null return is what counts as success here; the student learns of the picture only
        // through the room, hence the wait below.
        assertNull(teacher.getDocListVM().addPictureDocument("pic-1", ".png", "集合图", 800, 600, "http://127.0.0.1/pic-1.png"));
        LiveTestSupport.idleUntil(() -> docs.getDocList().size() == 2, "document added");
        LPDocListViewModel.DocModel added = docs.getDocList().get(1);
        assertEquals("集合图", added.name);

        PPTVM pptvm = teacher.createPPTViewModel(new Pages());
        // Page 0 of the picture is global index 1 on the student side, because the whiteboard
        // takes index 0 ahead of it.
        assertNull(pptvm.changePage(added.docId, 0));
        LiveTestSupport.idleUntil(() -> docs.getDocPageIndex() == 1, pages);

        teacher.getDocListVM().deleteDocument(added.docId);
        // Both conditions are polled together: deleting the shown document must shrink the list
        // back to 1 and move the shown page back to index 0, the whiteboard.
        LiveTestSupport.idleUntil(() -> docs.getDocList().size() == 1 && docs.getDocPageIndex() == 0, "document deleted");
    }

    @Test
    public void shownPageStaysWhenAWhiteboardPageIsAdded() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小明");
        DocListVM docs = student.getDocListVM();
        LiveTestSupport.idleUntil(() -> docs.getDocList().size() == 1, "whiteboard");
        assertNull(teacher.getDocListVM().addPictureDocument("pic-1", ".png", "集合图", 800, 600, "http://127.0.0.1/pic-1.png"));
        LiveTestSupport.idleUntil(() -> docs.getDocList().size() == 2, "document added");
        PPTVM pptvm = teacher.createPPTViewModel(new Pages());
        assertNull(pptvm.changePage(docs.getDocList().get(1).docId, 0));
        LiveTestSupport.idleUntil(() -> docs.getDocPageIndex() == 1, "picture shown");

        // The list grows to 3, but the shown index must still point at the picture, so the check
        // goes by the entry's name rather than by a fixed index.
        assertTrue(pptvm.addPPTWhiteboardPage());
        LiveTestSupport.idleUntil(() -> docs.getDocList().size() == 3, "whiteboard page added");
        assertEquals("集合图", docs.getDocList().get(docs.getDocPageIndex()).name);
    }

    @Test
    public void coursewareListFollowsDeletes() throws Exception {
        LiveRoomImpl teacher = enter("tea1101", "王老师");
        LiveRoomImpl student = enter("stu1101", "小红");
        H5CoursewareVM coursewares = student.getH5CoursewareVM();
        // The student's courseware list arrives with one entry already present, without the
        // teacher adding anything.
        LiveTestSupport.idleUntil(() -> coursewares.getAllH5Documents().size() == 1, "courseware list");
        LPDocumentModel courseware = coursewares.getAllH5Documents().get(0);
        assertEquals("集合互动课件", courseware.name);

        // Deleting by the courseware's id from the teacher room must empty the student's copy of
        // the list.
        teacher.getH5CoursewareVM().deleteCourseware(courseware.id);
        LiveTestSupport.idleUntil(() -> coursewares.getAllH5Documents().isEmpty(), "courseware deleted");
    }
}
