/*
 * Bundles what peer statistics reporting needs: log servers, room, local user, token, user name
 * and engine version.
 */
package com.baijiayun.bjyrtcsdk.Common;

import java.util.ArrayList;

public class PeerStatsReportParams {

    public PeerStatsReportParams(ArrayList<String> mLogServerList, String mRoomId, String mLocalUserId, String mToken, String mUserName, String mEngineVersion) {
        this.mLogServerList = mLogServerList;
        this.mRoomId = mRoomId;
        this.mLocalUserId = mLocalUserId;
        this.mToken = mToken;
        this.mUserName = mUserName;
        this.mEngineVersion = mEngineVersion;
        // The list is kept by reference, so adding the default server here also adds it to the
        // caller's list. A null list throws NullPointerException.
        if(this.mLogServerList.isEmpty()){
           this.mLogServerList.add("wss://log.example:12000");
        }

    }

    public ArrayList<String> mLogServerList;
    public String mRoomId;
    public String mLocalUserId;
    public String mToken;
    public String mUserName;
    public String mEngineVersion;
}
