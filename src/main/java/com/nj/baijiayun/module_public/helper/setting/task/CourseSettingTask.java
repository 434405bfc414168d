/*
 * Loads the "course_setting" entry and passes its recorded_response_event value to
 * CourseSettingManager.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.google.gson.annotations.SerializedName;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.util.JsonUtils;
import com.nj.baijiayun.module_public.manager.CourseSettingManager;

public class CourseSettingTask extends BaseTask {
    @Override
    protected void onSuccess(Object o) {
        try {
            // The payload is re-serialised and parsed into CourseSetting to pick out its one
            // field; on any exception nothing is passed to the manager.
            String jsonObject = JsonUtils.getGson().toJson(o);
            CourseSetting  courseSetting = JsonUtils.getGson().fromJson(jsonObject, CourseSetting.class);
            CourseSettingManager.getInstance().setRecordedResponseEvent(courseSetting.recordedResponseEvent);

            AppLogger.info("CourseSettingTask jsonObject" + courseSetting.recordedResponseEvent);
        }catch (Exception e){
            AppLogger.info("CourseSettingTask" + e.getMessage());
        }
    }

    @Override
    public void load() {
        loadData("course_setting");
    }

    private static class CourseSetting {
        /**
         * When the JSON lacks this field, the default of 1 is kept, because Gson builds the object
         * with its no-argument constructor.
         */
        @SerializedName("recorded_response_event")
        int recordedResponseEvent = 1;
    }
}
