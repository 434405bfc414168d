/*
 * Checks that buildJRPC puts the room in params._cid and the token with a stream suffix in
 * params._sid. It also checks that JRPCUtil's getters read type, id, feed and stream type back
 * from requests and responses.
 */
package com.baijiayun.bjyrtcsdk.Util;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class JRPCUtilTest {

    @Test
    public void theStreamTypeTravelsAsASuffixOfTheSessionIdAndComesBack() throws Exception {
        JSONObject args = new JSONObject().put("feed", "100");
        // Token "tok" with "screen_token2" gives session id "tokscreen2", and getVideoType turns
        // it back into "screen_token2"; with no stream argument it reads "token".
        JSONObject screen2 = JRPCUtil.buildJRPC(7, "publish", args, "room", "tok", "screen_token2");
        assertEquals("tokscreen2", screen2.getJSONObject("params").getString("_sid"));
        assertEquals("room", screen2.getJSONObject("params").getString("_cid"));
        assertEquals("publish", JRPCUtil.getMsgType(screen2));
        assertEquals("7", JRPCUtil.getUID(screen2));
        assertEquals("100", JRPCUtil.getUserID(screen2));
        assertEquals("screen_token2", JRPCUtil.getVideoType(screen2));
        assertEquals("token2", JRPCUtil.getVideoType(JRPCUtil.buildJRPC(8, "publish", args, "room", "tok", "token2")));
        assertEquals("token", JRPCUtil.getVideoType(JRPCUtil.buildJRPC(9, "publish", args, "room", "tok")));

        assertFalse(JRPCUtil.buildJRPC(1, "getServers", args, "room", "tok").has("params"));
        // A response carries the feed under result instead of params, and getUserID still finds
        // it; with no result, getParamsInResponse gives null.
        JSONObject answer = new JSONObject().put("id", 7).put("result", new JSONObject().put("feed", "100"));
        assertEquals("100", JRPCUtil.getUserID(answer));
        assertNull(JRPCUtil.getParamsInResponse(new JSONObject().put("id", 7)));
    }
}
