/*
 * Tracks the documents and page turns of a recording from doc and page entries. doSelector sorts
 * entries into per-kind lists in parse order. For whiteboard and doc_all_res entries it also
 * builds page_change signals, so page lookup needs only pageChanges. slice and getPageAt answer
 * which page is shown at an offset, and getAllDocSignals lists every document and added page.
 */
package playback.signal.selector;

import com.baijiayun.playback.util.PBJsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DocSelector extends BaseSignalSelector {
    /**
     * docs holds doc_add entries plus the whiteboard document, loadedDocs holds doc_all_res
     * entries, and pageAdds holds page_add entries; these three feed getAllDocSignals.
     */
    public List<PageSignal> docs = new ArrayList<>();
    public List<PageSignal> docDeletes = new ArrayList<>();
    public List<PageSignal> pageChanges = new ArrayList<>();
    public List<PageSignal> loadedDocs = new ArrayList<>();
    public List<PageSignal> pageAdds = new ArrayList<>();
    public List<PageSignal> pageDeletes = new ArrayList<>();
    public PageSignal whiteboardDoc;

    public List<? extends SignalItem> getAllDocSignals() {
        List<PageSignal> retList = new ArrayList<>();
        // The order is loadedDocs, then docs, then pageAdds, and a new list is built on every
        // call.
        retList.addAll(loadedDocs);
        retList.addAll(docs);
        retList.addAll(pageAdds);
        return retList;
    }

    @Override
    public void clear() {
        docs.clear();
        docDeletes.clear();
        pageChanges.clear();
        loadedDocs.clear();
        pageAdds.clear();
        pageDeletes.clear();
    }

    @Override
    public boolean doSelector(String type, int offset, JsonObject jsonObject) {
        // A null type is declined at once, since switching on a null string would throw.
        if (type == null) return false;
        switch (type) {
            case "doc_add": {
                // Without a doc field the entry is declined and passes on to later selectors;
                // otherwise docId comes from doc.id.
                if (!jsonObject.has("doc")) return false;
                PageSignal docSignal = new PageSignal(jsonObject, offset, type);
                docSignal.setDocId(jsonObject.get("doc").getAsJsonObject().get("id").getAsString());
                docs.add(docSignal);
                return true;
            }
            // doc_del is declined, so SignalFile keeps offering it to the selectors after this
            // one.
            case "doc_del":
                return false;
            case "page_change": {
                PageSignal pageChangeSignal = new PageSignal(jsonObject, offset, type);
                // The millisecond offset is kept when present, and page_id is optional too, while
                // doc_id and page are read unconditionally.
                if (jsonObject.has("offset_timestamp_ms")) {
                    pageChangeSignal.setOffsetMs(jsonObject.get("offset_timestamp_ms").getAsInt());
                }
                pageChangeSignal.setDocId(jsonObject.get("doc_id").getAsString());
                pageChangeSignal.setPage(jsonObject.get("page").getAsInt());
                if (jsonObject.has("page_id")) {
                    pageChangeSignal.setPageId(jsonObject.get("page_id").getAsInt());
                }
                pageChanges.add(pageChangeSignal);
                return true;
            }
            case "wb": {
                /* 回填一条 doc_add 和 page_change，页码设为0 */
                JsonObject docObj = jsonObject.get("doc").getAsJsonObject();
                JsonArray pageList = docObj.get("page_list").getAsJsonArray();
                JsonObject pageObj = pageList.get(0).getAsJsonObject();
                int pageWidth = pageObj.get("width").getAsInt();
                int pageHeight = pageObj.get("height").getAsInt();
                String boardUrl = pageObj.get("url").getAsString();

                // Synthetic doc_add for a document with id "0" named whiteboard, whose offset -1
                // precedes every recorded offset of 0 or more.
                String s = ("{\n" +
                        "  \"agent_id\": 0,\n" +
                        "  \"agent_policy\": 3,\n" +
                        "  \"doc\": {\n" +
                        "    \"ext\": \".jpg\",\n" +
                        "    \"id\": \"0\",\n" +
                        "    \"name\": \"whiteboard\",\n" +
                        "    \"page_info\": {\n" +
                        "      \"height\": {board_url_height},\n" +
                        "      \"is_doc\": false,\n" +
                        "      \"total_pages\": 0,\n" +
                        "      \"url\": \"{real_board_url}\",\n" +
                        "      \"url_prefix\": \"{real_board_url}\",\n" +
                        "      \"width\": {board_url_width}\n" +
                        "    }\n" +
                        "  },\n" +
                        "  \"message_type\": \"doc_add\",\n" +
                        "  \"offset_timestamp\": -1\n" +
                        "}")
                        .replace("{board_url_height}", String.valueOf(pageHeight))
                        .replace("{board_url_width}", String.valueOf(pageWidth))
                        .replace("{real_board_url}", boardUrl);

                // PageSignal's constructor does not set docId or page, so both are assigned
                // explicitly after each construction.
                whiteboardDoc = new PageSignal(PBJsonUtils.toJsonObject(s), -1, "doc_add");
                whiteboardDoc.setDocId("0");
                whiteboardDoc.setPage(0);
                docs.add(whiteboardDoc);

                // Matching page_change to page 0 of document "0", so a page lookup before the
                // first recorded page change can land on the whiteboard.
                PageSignal pageChangeSignal = new PageSignal(PBJsonUtils.toJsonObject(
                        "{\n" +
                                "  \"agent_id\": 0,\n" +
                                "  \"agent_policy\": 3,\n" +
                                "  \"doc_id\": \"0\",\n" +
                                "  \"message_type\": \"page_change\",\n" +
                                "  \"offset_timestamp\": -1,\n" +
                                "  \"page\": 0,\n" +
                                "  \"user_id\": \"0\"\n" +
                                "}"), -1, "page_change");
                pageChangeSignal.setDocId("0");
                pageChangeSignal.setPage(0);

                pageChanges.add(pageChangeSignal);
                return true;
            }
            case "doc_all_res": {
                // A doc_all_res both records the loaded document and creates a page_change at the
                // same offset; for example, doc_id "d7", page 3 and offset 42 yield a page_change
                // to page 3 of d7 at 42.
                PageSignal docSignal = new PageSignal(jsonObject, offset, type);
                docSignal.setDocId(jsonObject.get("doc_id").getAsString());
                loadedDocs.add(docSignal);
                String changePageContent = "{\n" +
                        "  \"agent_id\": 0,\n" +
                        "  \"agent_policy\": 3,\n" +
                        "  \"doc_id\": \"{doc_id}\",\n" +
                        "  \"message_type\": \"page_change\",\n" +
                        "  \"offset_timestamp\": {offset_timestamp},\n" +
                        "  \"page\": {page},\n" +
                        "  \"user_id\": \"0\"\n" +
                        "}";
                // page and offset are inserted unquoted, so they parse as JSON numbers, while
                // doc_id is inserted inside quotes.
                changePageContent = changePageContent.replace("{doc_id}", jsonObject.get("doc_id").getAsString())
                        .replace("{page}", jsonObject.get("page").getAsString())
                        .replace("{offset_timestamp}", jsonObject.get("offset_timestamp").getAsString());

                PageSignal pageChangeSignal = new PageSignal(PBJsonUtils.toJsonObject(changePageContent),
                        jsonObject.get("offset_timestamp").getAsInt(),
                        "page_change");
                pageChangeSignal.setDocId(jsonObject.get("doc_id").getAsString());
                pageChangeSignal.setPage(jsonObject.get("page").getAsInt());
                if (jsonObject.has("offset_timestamp_ms")) {
                    pageChangeSignal.setOffsetMs(jsonObject.get("offset_timestamp_ms").getAsInt());
                }
                pageChanges.add(pageChangeSignal);
                return true;
            }
            case "page_add": {
                PageSignal pageAddSignal = new PageSignal(jsonObject, offset, type);
                pageAddSignal.setDocId(jsonObject.get("doc_id").getAsString());
                pageAdds.add(pageAddSignal);
                return true;
            }
            // Returning true claims page deletions without storing them, so no later selector sees
            // them.
            case "page_del":
                /*不处理!*/
                return true;
        }
        return false;
    }

    @Override
    public List<? extends SignalItem> slice(int startOffset, int endOffset) {
        List<SignalItem> retList = new LinkedList<>();
        // startOffset is not used: the result is the single pageChanges entry at the index
        // findFloorIndex returns for endOffset, or empty when that index is past the end of the
        // list.
        int index = SignalSearch.findFloorIndex(pageChanges, endOffset);
        if (pageChanges.size() > index)
            retList.add(pageChanges.get(index));
        return retList;
    }

    public SignalItem getPageAt(int offset) {
        int index = SignalSearch.findFloorIndex(pageChanges, offset);
        // Same lookup as slice; when the index is not below the list size, the details are logged
        // and null is returned.
        if (pageChanges.size() > index)
            return pageChanges.get(index);
        else
            app.playback.log.LogReporter.getInstance().logError("DocSignalSelector offset=" + offset + ", pageCountIndex=" + index + ", pageChangeSignals.size=" + pageChanges.size());
        return null;
    }
}
