package com.baijiayun.livecore.utils;

import i.a.g_2;
import i.a.j_2;

public class LPFlowable {
    public static <T> g_2<T> create(j_2<T> action) {
        // Always passes LATEST as the second argument of g_2.a.
        return g_2.a(action, i.a.a_2.LATEST);
    }
}
