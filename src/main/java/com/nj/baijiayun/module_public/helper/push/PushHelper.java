package com.nj.baijiayun.module_public.helper.push;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * Opens what a tapped push message points at: the screen of its "path" extra, given the other extras.
 */
public class PushHelper {

    public static void handle(Map<String, String> extra) {
        if (extra == null || extra.get("path") == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(extra.get("path"));
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            postcard.withString(entry.getKey(), entry.getValue());
        }
        postcard.navigation();
    }
}
