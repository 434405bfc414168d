/*
 * Checks how the settings-loading tasks fill the app's shared state from ApiServer's school
 * settings. The first test runs each task and ProtocolCache.fetchMissingContracts by hand. It then
 * idles the main looper until PublicSettings, CourseSettingManager, NoticeManager,
 * CommonShareDialog and the agreement cache all hold values, and checks the stored link, OAuth
 * flag and agreement files. The second test empties those settings, replaces the server's
 * common_setting with a bare string and opens MainActivity. It checks that app start loads every
 * other setting while keeping an empty customer-service link, and it restores what it changed.
 */
package com.nj.baijiayun.module_public.helper.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.MainScreens;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.TestApp;
import com.nj.baijiayun.module_public.bean.AppConfigBean;
import com.nj.baijiayun.module_public.helper.ProtocolCache;
import com.nj.baijiayun.module_public.helper.setting.task.AppConfigTask;
import com.nj.baijiayun.module_public.helper.setting.task.CommonSettingTask;
import com.nj.baijiayun.module_public.helper.setting.task.CourseSettingTask;
import com.nj.baijiayun.module_public.helper.setting.task.MessageNoticeTask;
import com.nj.baijiayun.module_public.helper.setting.task.OauthTask;
import com.nj.baijiayun.module_public.helper.setting.task.OtherSettingTask;
import com.nj.baijiayun.module_public.helper.setting.task.ShareConfigTask;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.manager.CourseSettingManager;
import com.nj.baijiayun.module_public.manager.NoticeManager;
import com.nj.baijiayun.module_public.util.UrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import stub.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SettingsBootstrapTest {

    @Test
    public void startTasksStoreTheSchoolSettingsAndCacheTheAgreements() {
        // A one-element array lets the anonymous listener hand the loaded config out of its
        // callback.
        AppConfigBean[] loaded = new AppConfigBean[1];
        AppConfigTask appConfig = new AppConfigTask();
        appConfig.setListener(new TaskListener<AppConfigBean>() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadSuccess(AppConfigBean data) {
                loaded[0] = data;
            }

            @Override
            public void onLoadError(Exception e) {
            }
        });
        // Each load only starts its request; the results land while idleUntil below runs the main
        // looper.
        appConfig.load();
        new CommonSettingTask().load();
        new CourseSettingTask().load();
        new MessageNoticeTask().load();
        new OauthTask().load();
        new OtherSettingTask().load();
        new ShareConfigTask().load();
        // Fetches the agreements that the file cache under cacheDir/protocol does not hold yet.
        ProtocolCache.fetchMissingContracts();
        PublicSettings settings = PublicSettings.getInstance();
        // Agreements are cached here as one file per name, as user_register_contract below shows.
        File protocols = new File(BaseApp.getInstance().getCacheDir(), "protocol");
        // The home screens of earlier tests loaded the settings too: this waits for its own app config.
        assertTrue(TestApp.idleUntil(() -> loaded[0] != null && settings.getCustomerServiceLink() != null
                && CourseSettingManager.getInstance().getRecordedResponseEvent() == 2 && NoticeManager.getInstance().isNoticeEnabled()
                && settings.getOauth() != null && settings.isOpenSingleShare() && "一起来学习".equals(CommonShareDialog.getShareTitle())
                && !ProtocolCache.getProtectContract().isEmpty() && !ProtocolCache.getRegisterContract().isEmpty()));
        assertNotNull(loaded[0]);
        // Only the suffix is checked: "news" must end as ".../h5/news" whatever base the config
        // gave.
        assertTrue(UrlUtils.getH5Url("news").endsWith("/h5/news"));
        // This link comes from the server's common_setting object, the one the second test swaps
        // for a bare string.
        assertEquals("https://kefu.example/chat", settings.getCustomerServiceLink());
        assertTrue(settings.getOauth().isWechatOpen());
        assertTrue(new File(protocols, "user_register_contract").exists());
        assertTrue(ProtocolCache.getRegisterContract().contains("用户注册协议"));
        // An agreement that was never cached reads as empty, which is what makes it fetched again.
        assertEquals("", ProtocolCache.getContract("no_such_contract"));
    }

    @Test
    public void appStartLoadsTheSchoolSettings() {
        // As at a first start: no settings yet (earlier tests' loads are cleared).
        PublicSettings settings = PublicSettings.getInstance();
        // With every setting nulled, the wait below can only pass once app start has stored them
        // again.
        settings.setAppConfig(null);
        settings.setCustomerServiceLink(null);
        settings.setOauth(null);
        settings.setOtherSetting(null);
        settings.setShareAvailable(null);
        NoticeManager.getInstance().setNoticeEnabled(false);
        // The school's customer-service setting is a bare link, not the object the app reads: the app keeps no link.
        JsonObject school = ApiServer.get().data.getAsJsonObject("account").getAsJsonObject("settings");
        // The original object is kept so that finally can put it back, since later tests read the
        // same server data.
        JsonElement common = school.remove("common_setting");
        school.addProperty("common_setting", "https://kefu.example/chat");
        try {
            // Opening the main screen is what starts the loads here; no task is run by hand.
            MainScreens.open(MainActivity.class);
            // A bare string where an object is expected leaves the link as "" rather than null,
            // and every other setting still loads.
            assertTrue(TestApp.idleUntil(() -> settings.getAppConfig() != null && "".equals(settings.getCustomerServiceLink())
                    && NoticeManager.getInstance().isNoticeEnabled() && settings.getOauth() != null && settings.isOpenSingleShare()
                    && "一起来学习".equals(CommonShareDialog.getShareTitle())));
            assertTrue(settings.getOauth().isWechatOpen());
        } finally {
            // Restores the server's object and clears the empty link, so later tests see neither.
            school.add("common_setting", common);
            settings.setCustomerServiceLink(null);
            MainScreens.closeAll();
        }
    }
}
