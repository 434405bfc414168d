package com.nj.baijiayun.module_common.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentHelper {

    /**
     * A new fragment of the given class with the bundle as its arguments.
     */
    public static <T extends Fragment> T newInstance(Bundle bundle, Class<T> cls) {
        try {
            // The class needs a public no-argument constructor, the same one used to recreate
            // fragments. The bundle may be null.
            T fragment = cls.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName() + " needs a public no-argument constructor", e);
        }
    }
}
