/*
 * Request to play a user's stream: whose stream, the session, the preferred CDN, a retry flag, the
 * link type, and the wanted definition wrapped in a nested model with a single type field.
 */
package com.baijiayun.livecore.models.roomresponse;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPDataModel;

/** A request to play a user's stream. */
public class LPResRoomMediaSubscribeModel extends LPResRoomModel {
    public String playUserId;
    public String session;
    public String userNumber;
    public String preferredCdn;
    public boolean isRetry;
    public LPConstants.LPLinkType linkType;
    public LPResRoomMediaSubscribeDefinitionModel definition;

    public static class LPResRoomMediaSubscribeDefinitionModel extends LPDataModel {
        public LPConstants.VideoDefinition type;
    }
}
