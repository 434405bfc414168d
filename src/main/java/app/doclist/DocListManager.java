/*
 * Turns room document messages into a flat list of pages and tracks which page is current, all on
 * one background thread. Callers enqueue tasks, and the Worker takes them one at a time from a
 * blocking deque to run addDocs or updatePageIndex, so page lists are built and page changes
 * applied in arrival order. The page list and the current-page model are LPKVOSubject holders
 * handed in by the owner. Each task publishes a new list through docList.setParameter, and page
 * moves go through animChange.
 */
package app.doclist;

import com.baijiayun.playback.bean.models.LPDocumentModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.ppt.animppt.LPAnimChangeModel;
import com.baijiayun.playback.util.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class DocListManager {
  /**
   * Unbounded FIFO of pending tasks; offer never blocks, and the single Worker drains it in order.
   */
  public LinkedBlockingDeque<Task> queue = new LinkedBlockingDeque<>();
  public Worker worker;
  /**
   * Set to true by the worker before each page-list task.
   */
  public boolean loading;
  public LPKVOSubject<List<DocumentInfo.DocPage>> docList;
  public LPKVOSubject<LPAnimChangeModel> animChange;

  public DocListManager(LPSDKContext context, LPKVOSubject<List<DocumentInfo.DocPage>> docList, LPKVOSubject<LPAnimChangeModel> animChange) {
      this.docList = docList;
      this.animChange = animChange;
      // Starting here means tasks enqueued right after construction are picked up without an extra
      // call.
      startWorker();
  }

  public final void startWorker() {
    // A thread in state NEW was never started, so only a started worker is interrupted. The old
    // thread exits at its next take or loop check, leaving the new one to drain the queue.
    if (worker != null && worker.getState() != Thread.State.NEW) {
      worker.interrupt();
    }
    worker = new Worker();
    worker.start();
  }

  public void stopWorker() {
    // Interrupting ends the run loop: take throws InterruptedException while waiting, and
    // otherwise the loop condition fails. Tasks still queued are not processed.
    if (worker != null) worker.interrupt();
  }

  public void enqueueDocs(List<LPResRoomDocListModel> docs) {
    Task task = new Task();
    task.type = TYPE_DOC_PAGES;
    // The list is copied so later changes to the caller's list do not reach the task the worker
    // reads.
    task.docs = new ArrayList<LPResRoomDocListModel>(docs);
    queue.offer(task);
  }

  public void enqueuePageChange(LPResRoomDocListModel pageChange) {
    Task task = new Task();
    task.type = TYPE_PAGE_CHANGE;
    task.pageChange = pageChange;
    queue.offer(task);
  }

  private static final int TYPE_DOC_PAGES = 1;
  private static final int TYPE_DEL_DOC = 2;
  private static final int TYPE_DOC_ALL = 3;
  private static final int TYPE_PAGE_CHANGE = 4;

  /**
   * Work item for the worker; type selects which of the other fields is read, and the rest stay
   * null.
   */
  public static final class Task {
    public List<LPResRoomDocDelModel> delDocs;
    public List<LPResRoomDocListModel> docs;
    public LPResRoomDocListModel pageChange;
    public LPResRoomDocListModel docAll;
    public int type;
  }

  public class Worker extends Thread {
    @Override
    public void run() {
      while (!isInterrupted()) {
        try {
          // Blocks until a task arrives; an interrupt while waiting throws and returns from run,
          // ending the thread.
          Task task = queue.take();
          if (task == null) continue;
          switch (task.type) {
            case TYPE_DOC_PAGES:
              loading = true;
              addDocs(task.docs);
              break;
            case TYPE_PAGE_CHANGE:
              updatePageIndex(task.pageChange);
              break;
            case TYPE_DEL_DOC:
              removeDocs(task.delDocs);
              break;
            case TYPE_DOC_ALL:
              buildDocPages(task.docAll);
              break;
          }
        } catch (InterruptedException e) {
          return;
        }
      }
    }
  }

  public final void addDocs(List<LPResRoomDocListModel> docs) {
    // Starts from a copy of the current pages, so new pages are appended after existing ones and
    // the published list is a fresh object.
    List<DocumentInfo.DocPage> pages = new ArrayList<>(this.docList.getParameter());

    int size = docs.size();
    for (int i = 0; i < size; i++) {
      LPResRoomDocListModel model = docs.get(i);
      // A doc_all_res entry is expanded through buildDocPages, which also begins with the current
      // pages. The sublist skips that prefix so existing pages are not added twice. Example: 3
      // current pages and a result of 8 add entries 3 to 7.
      if (model.messageType.equals("doc_all_res")) {
        /* 文档信息列表 */
        List<DocumentInfo.DocPage> built = buildDocPages(model);
        pages.addAll(built.subList(this.docList.getParameter().size(), built.size()));
      } else if (!model.messageType.equals("page_add")) {
        if (model.doc.pageInfoModel != null) {
          if (model.doc.pageInfoModel.isDoc || model.doc.pageInfoModel.isH5Doc) {
            /*文档*/
            if (model.doc.pageInfoModel.isH5Doc && model.doc.pageInfoModel.totalPages <= 0) {
              model.doc.pageInfoModel.totalPages = 1;
            }
            for (int j = 0; j < model.doc.pageInfoModel.totalPages; j++) {
              DocumentInfo.DocPage page = new DocumentInfo.DocPage();
              page.docId = model.doc.id;
              page.page = j;
              page.docName = model.doc.name;
              page.width = model.doc.pageInfoModel.width;
              page.height = model.doc.pageInfoModel.height;
              page.pptUrl = model.doc.pptUrl;
              // Image names are numbered from one, so page 0 of prefix p uses p_1.png.
              page.url = model.doc.pageInfoModel.urlPrefix + "_" + (j + 1) + ".png";
              page.isH5Doc = model.doc.pageInfoModel.isH5Doc;
              pages.add(page);
            }
          } else {
            /*图片*/
            DocumentInfo.DocPage page = new DocumentInfo.DocPage();
            page.docId = model.doc.id;
            // For docId "0" the first entry of pageIds becomes the page id, or 0 when the array is
            // null or empty.
            if ("0".equals(page.docId)) {
              page.pageId = model.doc.pageInfoModel.pageIds == null || model.doc.pageInfoModel.pageIds.length == 0 ? 0 : model.doc.pageInfoModel.pageIds[0];
            }
            page.page = 0;
            page.docName = model.doc.name;
            page.docNumber = model.doc.number;
            page.pptUrl = model.doc.pptUrl;
            page.url = model.doc.pageInfoModel.url;
            page.width = model.doc.pageInfoModel.width;
            page.height = model.doc.pageInfoModel.height;
            pages.add(page);
          }
        } else if (model.doc.pageList != null && model.doc.pageList.length > 0) {
          for (int j = 0; j < model.doc.pageList.length; j++) {
            DocumentInfo.DocPage page = new DocumentInfo.DocPage();
            page.docId = model.doc.id;
            page.docNumber = model.doc.number;
            page.docName = model.doc.name;
            page.page = j;
            page.height = model.doc.pageList[j].height;
            page.width = model.doc.pageList[j].width;
            page.pptUrl = model.doc.pptUrl;
            page.url = model.doc.pageList[j].url;
            pages.add(page);
          }
        } else {
          // A model with neither page info nor a page list ends this loop, so later models in the
          // batch get no pages from this pass. page_add entries are still handled below, because
          // that pass walks the whole batch again.
          break;
        }
      }
    }

    // page_add entries are inserted only after all other pages exist, and the first page serves as
    // a template. pageId is the insert position; one beyond the list size at that moment puts the
    // page at the end. Negative ids are skipped.
    if (!pages.isEmpty()) {
      DocumentInfo.DocPage first = pages.get(0);

      for (int i = 0; i < size; i++) {
        LPResRoomDocListModel model = docs.get(i);
        if (model.pageId < 0 || !model.messageType.equals("page_add")) continue;
        // Example: with 4 pages, pageId 2 inserts before the current third page, and pageId 9
        // appends as the fifth.
        pages.add(Math.min(model.pageId, pages.size()), copyPageFrom(model, first));
      }
    }

    // Publishes once per task, after both passes, so observers never see the page list half built.
    this.docList.setParameter(pages);
  }

  public final void removeDocs(List<LPResRoomDocDelModel> delDocs) {
    // Works on a copy; with no pages the call returns without publishing anything.
    List<DocumentInfo.DocPage> docList = new ArrayList<>(this.docList.getParameter());
    if (docList.size() == 0) return;
    for (LPResRoomDocDelModel del: delDocs) {
      boolean isCurrentDocPage = false;
      // Read again for each deleted doc, because removing the current doc below resets it.
      String curDocId = animChange.getParameter().docId;

      Iterator<DocumentInfo.DocPage> ite = docList.iterator();

      while (ite.hasNext()) {
        DocumentInfo.DocPage page = ite.next();
        // The flag is set when a removed page belongs to the doc currently shown, so the current
        // page must move.
        if (page.docId.equals(del.docId) && page.docId.equals(curDocId)) {
          isCurrentDocPage = true;
        }
        if (page.docId.equals(del.docId)) ite.remove();
      }
      // The current page falls back to doc "0", page 0.
      if (isCurrentDocPage) animChange.setParameter(new LPAnimChangeModel("0", 0, 0));
      // Pages shift after removal, so each page's index is rewritten to its new position. Example:
      // removing the pages at 1 and 2 of five turns old indexes 3 and 4 into 1 and 2.
      for (int i = 0; i < docList.size(); i++) {
        docList.get(i).index = i;
      }
    }
    this.docList.setParameter(docList);
  }

  /**
   * Finds the page a page_change points at and publishes it with its list position. Pages of doc
   * "0" match on pageId and others on page number. The first match wins, and no match publishes
   * nothing.
   */
  public final void updatePageIndex(LPResRoomDocListModel model) {
    List<DocumentInfo.DocPage> docList = this.docList.getParameter();
    for (int i = 0; i < docList.size(); i++) {
      DocumentInfo.DocPage docPage = docList.get(i);
      if("0".equals(docPage.docId)) {
        if(model.docId.equals(docPage.docId) && model.pageId == docPage.pageId) {
          animChange.setParameter(new LPAnimChangeModel(docPage.docId, docPage.pageId, model.step, i));
          return;
        }
      } else {
        if (model.docId.equals(docPage.docId) && model.page == docPage.page) {
          animChange.setParameter(new LPAnimChangeModel(docPage.docId, docPage.page, model.step, i));
          return;
        }
      }
    }
  }

  /**
   * Expands a doc_all_res model into pages appended after a copy of the current list, and returns
   * that list without publishing it. While building, it sends to animChange the page matching the
   * model's docId and page, or pageId for doc "0". position counts only the pages this call
   * appends. A null model or null docList returns just the copy.
   */
  public final List<DocumentInfo.DocPage> buildDocPages(LPResRoomDocListModel docAllModel) {
    List<DocumentInfo.DocPage> pages = new ArrayList<>(this.docList.getParameter());

    if (docAllModel != null && docAllModel.docList != null) {
      int position = 0;
      for (int i = 0; i < docAllModel.docList.size(); i++) {
        LPDocumentModel doc = docAllModel.docList.get(i);
        if (doc.pageInfoModel.isDoc || doc.pageInfoModel.isH5Doc) {
          /*文档*/
          if (doc.pageInfoModel.isH5Doc && doc.pageInfoModel.totalPages <= 0) {
            doc.pageInfoModel.totalPages = 1;
          }
          for (int j = 0; j < doc.pageInfoModel.totalPages; j++) {
            DocumentInfo.DocPage page = new DocumentInfo.DocPage();
            page.docId = doc.id;
            page.page = j;
            page.docName = doc.name;
            page.docNumber = doc.number;
            page.width = doc.pageInfoModel.width;
            page.height = doc.pageInfoModel.height;
            page.pptUrl = doc.pptUrl;
            page.url = doc.pageInfoModel.urlPrefix + "_" + (j + 1) + ".png";
            page.isH5Doc = doc.pageInfoModel.isH5Doc;
            if (page.docId.equals(docAllModel.docId) && page.page == docAllModel.page) {
              animChange.setParameter(new LPAnimChangeModel(page.docId, page.page, docAllModel.step, position));
            }
            pages.add(page);
            position++;
          }
        } else {
          /*图片*/
          if ("0".equals(doc.id) && doc.pageInfoModel.pageIds != null && doc.pageInfoModel.pageIds.length > 0) {
            for (int j = 0; j < doc.pageInfoModel.pageIds.length; j++) {
              DocumentInfo.DocPage docPage = buildDocEntry(doc, pages.size());
              docPage.page = j;
              docPage.pageId = doc.pageInfoModel.pageIds[j];
              if (docAllModel.docId.equals(docPage.docId) && docAllModel.pageId == docPage.pageId) {
                animChange.setParameter(new LPAnimChangeModel(docPage.docId, position, docAllModel.step));
              }
              pages.add(docPage);
              position++;
            }
          } else {
            // Any other image doc is a single page. For doc "0" without ids its pageId stays 0, so
            // only a model pageId of 0 matches it.
            DocumentInfo.DocPage docPage = buildDocEntry(doc, pages.size());
            if ("0".equals(docPage.docId)) {
              if (docAllModel.docId.equals(docPage.docId) && docAllModel.pageId == docPage.pageId) {
                animChange.setParameter(new LPAnimChangeModel(docPage.docId, position, docAllModel.step));
              }
            } else if (docPage.docId.equals(docAllModel.docId) && docPage.page == docAllModel.page) {
              animChange.setParameter(new LPAnimChangeModel(docPage.docId, position, docAllModel.step));
            }
            pages.add(docPage);
            position++;
          }
        }
      }
    }
    return pages;
  }

  /**
   * Builds the single-page entry for an image doc from its page info, with page and pageId both 0.
   */
  public final DocumentInfo.DocPage buildDocEntry(LPDocumentModel doc, int index) {
    DocumentInfo.DocPage page = new DocumentInfo.DocPage();
    page.page = 0;
    page.pageId = 0;
    page.docName = doc.name;
    page.docNumber = doc.number;
    page.docId = doc.id;
    page.pptUrl = doc.pptUrl;
    page.url = doc.pageInfoModel.url;
    page.width = doc.pageInfoModel.width;
    page.height = doc.pageInfoModel.height;
    return page;
  }

  /**
   * Builds the page inserted for a page_add. For docId "0", page and pageId come from the model's
   * pageId, and name, number, URL, size and ppt URL from the template page. For other docIds the
   * page keeps its default field values.
   */
  public final DocumentInfo.DocPage copyPageFrom(LPResRoomDocListModel model, DocumentInfo.DocPage first) {
    DocumentInfo.DocPage docPage = new DocumentInfo.DocPage();
    if ("0".equals(model.docId)) {
      docPage.page = model.pageId;
      docPage.docId = model.docId;
      docPage.pageId = model.pageId;
      docPage.docName = first.docName;
      docPage.docNumber = first.docNumber;
      docPage.url = first.url;
      docPage.width = first.width;
      docPage.height = first.height;
      docPage.pptUrl = first.pptUrl;
    }
    return docPage;
  }
}
