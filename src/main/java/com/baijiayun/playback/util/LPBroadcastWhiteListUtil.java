/*
 * Builds a shared list of three key/value entries, each paired with "*", on the first call. It is
 * synchronized so that concurrent first calls create the list only once, and every caller gets the
 * same mutable list.
 */
package com.baijiayun.playback.util;

import com.baijiayun.playback.bean.models.LPKVModel;

import java.util.ArrayList;
import java.util.List;

public class LPBroadcastWhiteListUtil {

    public static ArrayList<LPKVModel> list;

    public synchronized static List<LPKVModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(new LPKVModel("exam", "*"));
            list.add(new LPKVModel("send_prize", "*"));
            list.add(new LPKVModel("gsx_course_recommend", "*"));
        }
        return list;
    }
}
