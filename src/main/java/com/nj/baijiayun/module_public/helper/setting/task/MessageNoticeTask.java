/*
 * Loads the "app_message_notice" entry and turns it into the on/off flag in NoticeManager.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_public.manager.NoticeManager;

public class MessageNoticeTask extends BaseTask {

    @Override
    protected void onSuccess(Object o) {
        try {
            AppLogger.info("loadDataSuccess----->" + o);
            // Going through String and Double accepts 1 or 1.0; intValue truncates, so 1.9 also
            // enables notices, any other whole part disables them, and non-numeric text throws and
            // leaves the flag unchanged.
            int enabled = Double.valueOf(String.valueOf(o)).intValue();
            boolean isEnabled = (1 == enabled);
            AppLogger.info("loadDataSuccess----->" + isEnabled);
            NoticeManager.getInstance().setNoticeEnabled(isEnabled);

        } catch (Exception e) {
            AppLogger.error(e.getMessage() + "----->");
        }
    }

    @Override
    public void load() {
        loadData("app_message_notice");
    }
}
