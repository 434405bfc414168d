/*
 * SignalItem that carries the document id, page number and page id DocSelector sets through the
 * setters; the constructor leaves them unset, so pageId stays 0 when an entry has no page_id.
 */
package playback.signal.selector;

import com.google.gson.JsonObject;

public class PageSignal extends SignalItem {
    public String docId;
    public int page;
    public int pageId;

    public PageSignal(JsonObject jsonObject, int offset, String type) {
        super(jsonObject, offset, type);
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getDocId() {
        return docId;
    }

    public int getPage() {
        return page;
    }

    public int getPageId() {
        return pageId;
    }
}
