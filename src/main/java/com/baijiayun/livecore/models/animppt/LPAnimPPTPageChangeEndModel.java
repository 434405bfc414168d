/*
 * Holds the page an animated slide show stopped on, whether it can step or page forward and back,
 * and its width and height.
 */
package com.baijiayun.livecore.models.animppt;

import com.baijiayun.livecore.models.LPDataModel;

/** The animated slides show settles on a page. */
public class LPAnimPPTPageChangeEndModel extends LPDataModel {
    public String docId;
    public int page;
    public boolean useRelativePage;
    public boolean hasPrevStep;
    public boolean hasPrevPage;
    public boolean hasNextStep;
    public boolean hasNextPage;
    public boolean isStepChange;
    public boolean smooth;
    public int width;
    public int height;
}
