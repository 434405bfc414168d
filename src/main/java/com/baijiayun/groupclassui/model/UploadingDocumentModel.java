package com.baijiayun.groupclassui.model;

/**
 * A courseware file waiting in the upload queue; status 1 marks a failed upload.
 */
public class UploadingDocumentModel {
    private final String filePath;
    /**
     * Both default to false and 0, so a new entry is not failed.
     */
    private boolean animPPT;
    /**
     * 1 marks a failed upload.
     */
    private int status;

    public UploadingDocumentModel(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isAnimPPT() {
        return animPPT;
    }

    public void setAnimPPT(boolean animPPT) {
        this.animPPT = animPPT;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
