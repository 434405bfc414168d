/*
 * Gives the page size, URL prefix, page count and remarks of a document, plus its PPT HTML URL.
 */
package com.baijiayun.livecore.models;

import java.util.Map;

/** A converted document's pages. */
public class LPDocumentImageModel extends LPDataModel {
    public int width;
    public int height;
    public String urlPrefix;
    public String pptHtmlUrl;
    public int totalPages;
    public boolean isDoc;
    public Map<String, String> remarkInfo;
}
