package com.nj.baijiayun.module_public.helper.push;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * Opens what a tapped push message points at: the screen of its "path" extra, given the other extras
 * (whole numbers as ints, as the screens read their ids and types).
 */
public class PushHelper {

    public static void handle(Map<String, String> extra) {
        if (extra == null || extra.get("path") == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(extra.get("path"));
        // The path entry is also passed on, as a string extra.
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            // At most nine digits always fits an int, so parseInt cannot overflow; longer numbers
            // stay strings.
            if (entry.getValue() != null && entry.getValue().matches("-?\\d{1,9}")) {
                postcard.withInt(entry.getKey(), Integer.parseInt(entry.getValue()));
            } else {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        postcard.navigation();
    }
}
