/*
 * Loads the "common_setting" entry and saves its customer-service link into PublicSettings.
 */
package com.nj.baijiayun.module_public.helper.setting.task;

import com.google.gson.annotations.SerializedName;

import com.nj.baijiayun.logger.log.AppLogger;
import com.nj.baijiayun.module_common.util.JsonUtils;
import com.nj.baijiayun.module_public.helper.setting.PublicSettings;

public class CommonSettingTask extends BaseTask {
    @Override
    protected void onSuccess(Object o) {
        try {
            AppLogger.info("PersonServiceTask jsonObject" + o);
            // The untyped payload is turned back into JSON and parsed into CommonSetting, so only
            // customer_service_link is read; if that field is missing, the stored link is null.
            String jsonObject = JsonUtils.getGson().toJson(o);
            CommonSetting commonSetting = JsonUtils.getGson().fromJson(jsonObject, CommonSetting.class);
            PublicSettings.getInstance().setCustomerServiceLink(commonSetting.customerServiceLink);

        }catch (Exception e){
            AppLogger.info("PersonServiceTask" + e.getMessage());
            // Any parse or storage error resets the link to an empty string.
            PublicSettings.getInstance().setCustomerServiceLink("");
        }
    }

    @Override
    public void load() {

        loadData("common_setting");
    }

    private static class CommonSetting{
      @SerializedName("customer_service_link")
      String customerServiceLink;
    }
}
