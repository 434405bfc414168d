package com.nj.baijiayun.module_main.helper;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.nj.baijiayun.logger.log.AppLogger;

/**
 * The ARouter paths of the app's screens. ARouter's annotation processor, which would write these
 * tables, is not part of the build, so each screen is listed here, path and class name, one line
 * each, and added to ARouter's table before ARouter starts (a screen not in the build is left out);
 * the table of ARouter's own services comes first, as its start looks up its interceptor service there.
 */
public final class AppRoutes {
    /**
     * Each entry is a path, whose first segment is its group, followed by the activity's class
     * name.
     */
    private static final String[][] ROUTES = {
            {"/main/select_course", "com.nj.baijiayun.module_main.ui.SelectCourseActivity"},
            {"/public/login", "com.nj.baijiayun.module_public.ui.LoginActivity"},
            {"/public/protocol", "com.nj.baijiayun.module_public.ui.ProtocolActivity"},
            {"/public/bind_phone", "com.nj.baijiayun.module_public.ui.BindPhoneActivity"},
            {"/public/set_pwd", "com.nj.baijiayun.module_public.ui.SetPwdActivity"},
            {"/course/detail", "com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity"},
            {"/course/search", "com.nj.baijiayun.module_course.ui.wx.search.CourseSearchActivity"},
            {"/course/learn_calendar", "com.nj.baijiayun.module_course.ui.wx.learnCalendar.LearnCalendarNewActivty"},
            {"/course/my_course", "com.nj.baijiayun.module_course.ui.wx.mylearnlist.MyCourseActivity"},
            {"/download/my_download", "com.nj.baijiayun.module_download.ui.MyDownloadActivity"},
            {"/assemble/assemble_list", "com.nj.baijiayun.module_assemble.ui.AssembleListActivity"},
    };

    public static void init(Application app) {
        try {
            // This must stay before ARouter.init at the end of this method.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            for (String[] route : ROUTES) {
                String path = route[0];
                // The group is the first segment, so "/course/detail" gives "course". A path
                // without a second "/" throws here.
                String group = path.substring(1, path.indexOf('/', 1));
                Class<?> screen;
                try {
                    // Loaded by name so that a module missing from the build is skipped and logged
                    // instead of failing.
                    screen = Class.forName(route[1]);
                } catch (ClassNotFoundException e) {
                    AppLogger.e("route " + path + ": " + route[1] + " is not in the build");
                    continue;
                }
                // Each route registers a group loader under its group name that puts its own path.
                LogisticsCenter.addRouteGroupDynamic(group, atlas -> atlas.put(path,
                        RouteMeta.build(RouteType.ACTIVITY, screen, path, group, -1, Integer.MIN_VALUE)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
    }
}
