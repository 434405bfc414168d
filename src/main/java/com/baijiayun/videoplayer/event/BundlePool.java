/*
 * Hands out reusable Bundle objects for event data from a fixed pool of three, and falls back to a
 * fresh Bundle when none is free. A pooled Bundle counts as free only while it is empty, so it
 * becomes available again only after its contents are cleared. Each typed overload fills one fixed
 * key right after obtaining a Bundle.
 */
package com.baijiayun.videoplayer.event;

import android.os.Bundle;

import com.baijiayun.videoplayer.log.BJLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 对event使用的bundle进行复用
 */

public class BundlePool {

    /**
     * Number of pooled bundles; obtain() scans exactly this many entries of mPool.
     */
    public final static int POOL_SIZE = 3;

    public static List<Bundle> mPool;

    static {
        // Filled once at class load, so mPool holds POOL_SIZE bundles for obtain() to index.
        mPool = new ArrayList<>();
        for (int i = 0; i < POOL_SIZE; i++)
            mPool.add(new Bundle());

    }

    public synchronized static Bundle obtain() {
        for (int i = 0; i < POOL_SIZE; i++) {
            // Emptiness is the only free marker: the first empty bundle wins, and that same bundle
            // goes to every caller until something is put into it.
            if (mPool.get(i).isEmpty()){
                return mPool.get(i);
            }
        }

        // Reached when all three pooled bundles hold data; the new Bundle is not added to mPool.
        BJLog.w(BundlePool.class.getSimpleName(), "<create new bundle object>");
        // 所有的复用都被消耗掉了
        return new Bundle();
    }

    public static Bundle obtain(boolean boolData) {
        Bundle bundle = obtain();
        bundle.putBoolean("bool_data", boolData);
        return bundle;
    }

    public static Bundle obtain(int intData) {
        Bundle bundle = obtain();
        bundle.putInt("int_data", intData);
        return bundle;
    }

    public static Bundle obtain(long longData) {
        Bundle bundle = obtain();
        bundle.putLong("long_data", longData);
        return bundle;
    }

    public static Bundle obtain(String stringData) {
        Bundle bundle = obtain();
        bundle.putString("string_data", stringData);
        return bundle;
    }

    public static Bundle obtain(float floatData) {
        Bundle bundle = obtain();
        bundle.putFloat("float_data", floatData);
        return bundle;
    }

    public static Bundle obtain(Serializable serializable) {
        Bundle bundle = obtain();
        bundle.putSerializable("serializable_data", serializable);
        return bundle;
    }

    public static Bundle obtainPrivate(String hostEvent, int requestCode) {
        // Example: obtainPrivate("x", 5) yields a bundle holding int_data 5 and private_event "x".
        Bundle bundle = obtain(requestCode);
        bundle.putString("private_event", hostEvent);
        return bundle;
    }

}
