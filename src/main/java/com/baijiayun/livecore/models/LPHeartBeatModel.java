/*
 * Reports a stream's owner, user type, link type, whether it is audio only, and its upOrDownLink
 * and ls values.
 */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

/** One stream's state, reported with the heartbeat. */
public class LPHeartBeatModel extends LPDataModel {
    public String userId;
    public String userNumber;
    public LPConstants.LPUserType userType;
    public LPConstants.LPLinkType linkType;
    public boolean audioOnly;
    public int upOrDownLink;
    public String ls;
}
