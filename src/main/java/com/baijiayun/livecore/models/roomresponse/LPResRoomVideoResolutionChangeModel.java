/*
 * Room message with a user's video definitions; its own userId field hides the base one, so
 * getSenderUserId ignores it.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import java.util.List;

/** A user's video definitions change. */
public class LPResRoomVideoResolutionChangeModel extends LPResRoomModel {
    public String userId;
    public List<LPConstants.VideoDefinition> definitions;
}
