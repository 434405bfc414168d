/*
 * Gson model of a document in the room: its id, number, name and extension, its page info and page
 * list, and its H5 or PPT URLs. It also holds display state: the extra scroll and page data, the
 * current page id, remarks and a cover. Two documents count as equal when their numbers match,
 * whatever their ids.
 */
package com.baijiayun.livecore.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LPDocumentModel extends LPDataModel {

    /**
     * id : 808775e6eba95b9c01b7a096bee33bd9
     * number : 1391
     * name : xianduan2
     * ext : pdf
     */

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("number")
    public String number;
    @SerializedName("ext")
    public String ext;
    @SerializedName("page_info")
    public LPDocPageInfoModel pageInfoModel;
    /** Where an H5 courseware is opened. */
    @SerializedName("url")
    public String url;
    @SerializedName("ppt_url")
    public String pptUrl;
    @SerializedName("page_list")
    public PageListItem[] pageList;

    public static class PageListItem {
        /**
         * width : 1440
         * height : 1080
         */

        public String url;
        public int width;
        public int height;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests on number alone, so documents with different ids but the same number are
        // equal; this document's number must be non-null.
        return obj instanceof LPDocumentModel && ((LPDocumentModel) obj).number.equals(number);
    }

    public static class LPDocPageInfoModel extends LPDataModel {
        /**
         * is_doc : true
         * page_ids : []
         * total_pages : 10
         * width : 1024
         * height : 768
         * is_h5_doc : false
         */

        @SerializedName("url_prefix")
        public String urlPrefix;
        /**
         * A boxed Boolean, so it stays null when the key is missing, unlike isH5Doc.
         */
        @SerializedName("is_doc")
        public Boolean isDoc;
        @SerializedName("page_ids")
        public int[] pageIds;
        @SerializedName("total_pages")
        public int totalPages;
        @SerializedName("url")
        public String url;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
        /**
         * Reads false when the JSON lacks is_h5_doc, because the field initializer runs when the
         * no-argument constructor builds the object.
         */
        @SerializedName("is_h5_doc")
        public Boolean isH5Doc = false;
    }


    @SerializedName("extra")
    public LPDocExtraModel extraModel;
    public int pageId;
    public Map<String, String> remarkInfo;
    public String coverUrl;
}
