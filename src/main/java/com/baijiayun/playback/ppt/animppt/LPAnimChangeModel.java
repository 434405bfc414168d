/*
 * Holds one animated-PPT page position, made of a document id, page and step, together with the
 * page size and navigation flags. Gson fills it from JSON using the serialized names, or the
 * constructors build it directly. equals and hashCode look only at docId, page and step. Two
 * models for the same position therefore count as equal even when absoluteIndex, size or flags
 * differ.
 */
package com.baijiayun.playback.ppt.animppt;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class LPAnimChangeModel {
    @SerializedName("doc_id")
    public String docId;
    /**
     * Fields without a SerializedName are bound under their own Java names, so the JSON keys must
     * be page, absoluteIndex, step, width and height.
     */
    public int page;
    public int absoluteIndex;
    public int step;
    public int width;
    public int height;
    /**
     * 是否有前一页
     */
    @SerializedName("has_prev_page")
    public boolean hasPrevPage;
    /**
     * 是否有后一页
     */
    @SerializedName("has_next_page")
    public boolean hasNextPage;
    /**
     * 是否有前一步
     */
    @SerializedName("has_prev_step")
    public boolean hasPrevStep;
    /**
     * 是否有后一步
     */
    @SerializedName("has_next_step")
    public boolean hasNextStep;
    /**
     * 是否步进改变
     */
    @SerializedName("is_step_change")
    public boolean isStepChange;
    @SerializedName("use_relative_page")
    public boolean useRelativePage;

    public LPAnimChangeModel() {
    }

    public LPAnimChangeModel(String docId, int page, int step) {
        this.docId = docId;
        this.page = page;
        this.step = step;
    }

    /**
     * absoluteIndex is set here but, like the size and flag fields, takes no part in equals or
     * hashCode.
     */
    public LPAnimChangeModel(String docId, int page, int step, int absoluteIndex) {
        this.docId = docId;
        this.page = page;
        this.step = step;
        this.absoluteIndex = absoluteIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LPAnimChangeModel.class != o.getClass()) return false;
        LPAnimChangeModel that = (LPAnimChangeModel) o;
        return page == that.page &&
                step == that.step &&
                Objects.equals(docId, that.docId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal models land in the same hash
        // bucket.
        return Objects.hash(docId, page, step);
    }

    @Override
    public String toString() {
        return "LPAnimChangeModel{" +
                "docId='" + docId + '\'' +
                ", page=" + page +
                ", absoluteIndex=" + absoluteIndex +
                ", step=" + step +
                ", width=" + width +
                ", height=" + height +
                ", hasPrevPage=" + hasPrevPage +
                ", hasNextPage=" + hasNextPage +
                ", hasPrevStep=" + hasPrevStep +
                ", hasNextStep=" + hasNextStep +
                ", isStepChange=" + isStepChange +
                ", useRelativePage=" + useRelativePage +
                '}';
    }
}
