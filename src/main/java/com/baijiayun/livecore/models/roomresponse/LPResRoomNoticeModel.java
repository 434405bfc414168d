/*
 * Announcement message whose text and optional link are read by Gson and exposed as an
 * IAnnouncementModel, plus an isSticky flag.
 */
package com.baijiayun.livecore.models.roomresponse;

import android.text.TextUtils;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.google.gson.annotations.SerializedName;

public class LPResRoomNoticeModel extends LPResRoomModel implements IAnnouncementModel {
    @SerializedName("content")
    public String content;
    @SerializedName("link")
    public String link;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getLink() {
        // A null or empty link both come back as "", so callers never get null.
        return TextUtils.isEmpty(link) ? "" : link;
    }
    public boolean isSticky;
}
