/*
 * newInstance puts the type under one key in a fresh Bundle and builds the fragment through
 * FragmentHelper; getType reads the type back from the arguments.
 */
package com.nj.baijiayun.module_common.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragments told apart by an int type kept in their arguments.
 */
public class TypeFragmentHelper {

    private static final String KEY_TYPE = "type";

    public static <T extends Fragment> T newInstance(int type, Class<T> cls) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        return FragmentHelper.newInstance(bundle, cls);
    }

    public static int getType(Bundle arguments) {
        // Null arguments and a missing key both give 0, so type 0 can't be told apart from no
        // type.
        return arguments == null ? 0 : arguments.getInt(KEY_TYPE);
    }
}
