/*
 * Gson-filled description of a room from the web API: id, title, room, template and media types,
 * start and end times, and capability numbers. Most feature switches are ints, not booleans, and
 * the WebRTC type key is pinned by @SerializedName. forbiddenEndTypes holds end-type codes as
 * plain integers.
 */
package com.baijiayun.livecore.models.launch;

import com.google.gson.annotations.SerializedName;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDataModel;

import java.util.List;

/** A room as the web API describes it. */
public class LPRoomInfo extends LPDataModel {
    public long roomId;
    public String title;
    public LPConstants.LPRoomType roomType;
    public LPConstants.SmallClassTemplateType templateType;
    public LPConstants.LPMediaType mediaType;
    public long startTime;
    public long endTime;
    @SerializedName("webrtc_type")
    public int webRTCType;
    public int linkCapability;
    public int audioCodec;
    public int isGroupLive;
    public int newGroupLive;
    public int enableGroupUsersPublic;
    public int hasClassEndEvaluation;
    public int autoStartCloudRecord;
    public int speakCameraTurnOn;
    public int maxActiveUsers;
    public int maxBackupUsers;
    public String roomBackgroundUrl;
    public String whiteboardUrl;
    public String recordSignal;
    public List<Integer> forbiddenEndTypes;
}
