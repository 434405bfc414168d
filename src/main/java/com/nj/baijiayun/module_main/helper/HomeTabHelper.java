package com.nj.baijiayun.module_main.helper;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseFragment;
import com.nj.baijiayun.module_common.util.FragmentHelper;
import com.nj.baijiayun.module_common.util.RxSchedulers;
import com.nj.baijiayun.module_common.widget.AppWebView;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.api.MainApiService;
import com.nj.baijiayun.module_main.ui.web.RestrictedWebFragment;
import com.nj.baijiayun.module_main.ui.web.WebFragment;
import com.nj.baijiayun.module_main.bean.HomeBottomTabBean;
import com.nj.baijiayun.module_public.helper.CourseNavigator;
import com.nj.baijiayun.module_public.temple.BaseTemplate;
import com.nj.baijiayun.module_public.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeTabHelper {
    /**
     * Null until setTabs or getTabs is called. getTabs replaces null with an empty list.
     */
    private static List<HomeBottomTabBean> cachedTabs;

    public final static Map<String, Class<? extends BaseFragment>> tabClasses = new TabClassMap();

    private final static String[] restrictedRoutes = {UrlUtils.getExtraTabPath(), UrlUtils.getRestrictedTabPath()};
    /**
     * isRestricted checks against this array only.
     */
    private final static String[] defaultRestrictedRoutes = {UrlUtils.getRestrictedTabPath()};

    /**
     * Never returns null. After setTabs(null), the next call installs a new empty list.
     */
    public static List<HomeBottomTabBean> getTabs() {
        if (cachedTabs == null) {
            cachedTabs = new ArrayList<>();
        }
        return cachedTabs;
    }

    /**
     * The match is exact and case-sensitive. A tab with a null router throws NullPointerException.
     */
    public static boolean containsRouter(String router) {
        List<HomeBottomTabBean> tabs = getTabs();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getRouter().equals(router)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This and the other array builders keep tab order, so index i in each array refers to the
     * same tab.
     */
    public static String[] getSelectIcons(List<HomeBottomTabBean> tabs) {
        String[] selectedIcons = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            selectedIcons[i] = tabs.get(i).getSelectIcon();
        }
        return selectedIcons;
    }

    public static String[] getTitles(List<HomeBottomTabBean> tabs) {
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = tabs.get(i).getTitle();
        }
        return titles;
    }

    public static String[] getUnSelectIcons(List<HomeBottomTabBean> tabs) {
        String[] unSelectedIcons = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            unSelectedIcons[i] = tabs.get(i).getUnSelectIcon();
        }
        return unSelectedIcons;
    }

    public static void setTabs(List<HomeBottomTabBean> tabs) {
        // Stores the caller's list itself, so later changes to that list show up through getTabs.
        HomeTabHelper.cachedTabs = tabs;
    }

    public static void openTab(String router) {
        // Sends no recommend id and allows switching to an existing tab.
        openTab(router, 0, true);
    }

    public static RestrictedWebFragment createFragment(String path, String title, boolean lazyLoad) {
        return createTypedFragment(RestrictedWebFragment.class, path, title, lazyLoad);
    }

    private static boolean isRestricted(String h5Path) {
        for (String restrictedRoute : defaultRestrictedRoutes) {
            if (restrictedRoute.equals(h5Path)) {
                return true;
            }
        }
        return false;
    }

    public static void openTab(String router, int recommendId, boolean appendRecommendId) {
        if (router == null) {
            return;
        }
        // Any string starting with "http", including "https", is opened as a URL and never matched
        // against tabs.
        if (router.startsWith("http")) {
            CourseNavigator.openUrl(router);
            return;
        }
        // With appendRecommendId false, the router is always opened fresh even if it is already a
        // tab. When switching to an existing tab, recommendId is dropped.
        boolean needSwitch = appendRecommendId && containsRouter(router);
        if (needSwitch) {
            //如果已包含该路由，则切换到已有的标签页
            LiveDataBus.get().with("main_tab_switch_exist_tab").postValue(router);
            return;
        }
        switch (router) {
            case "Course":
                Postcard postcard = ARouter.getInstance().build("/main/select_course");
                // Zero means "no recommend id", so 0 is never sent.
                if (recommendId != 0) {
                    postcard.withInt("recommendId", recommendId);
                }
                postcard.navigation();
                break;
            case "Group":
                ARouter.getInstance().build("/assemble/assemble_list").navigation();
                break;
            case "StudyCalendar":
                ARouter.getInstance().build("/course/learn_calendar").navigation();
                break;
            default:
                String path = UrlUtils.getH5Url(router);
                if (recommendId != 0) {
                    // For example, recommendId 12 adds "?recommend=12" to the end of the H5 URL.
                    path += "?recommend=" + recommendId;
                }
                CourseNavigator.openUrl(path);
                break;
        }
    }

    public static boolean isLazyLoad(Bundle bundle) {
        // A missing key reads as false.
        return bundle.getBoolean("lazyLoad");
    }

    /**
     * Builds one fragment per tab, in tab order. The first match wins: in-app router, then web
     * link, then restricted H5 path, then plain H5 web page.
     */
    public static List<Fragment> createFragments(List<HomeBottomTabBean> tabs) {
        List<Fragment> fragments = new ArrayList<>(tabs.size());
        for (int i = 0; i < tabs.size(); i++) {
            HomeBottomTabBean tab = tabs.get(i);
            if (tab.isAppInnerRouter()) {
                // requireNonNull throws at once when the router has no entry in tabClasses.
                fragments.add(FragmentHelper.newInstance(null, Objects.requireNonNull(tabClasses.get(tab.getRouter()))));
            } else if (tab.isWebUrlLink()) {
                fragments.add(createWebFragment(tab.getWebUrl(), tab.getTitle()));
            } else if (isRestricted(tab.getH5Path())) {
                // Restricted H5 tabs are always lazy-loaded.
                fragments.add(createFragment(tab.getH5Path(), tab.getTitle(), true));
            } else {
                fragments.add(createWebFragment(tab.getH5Path(), tab.getTitle(), true));
            }
        }

        return fragments;
    }

    public static void loadTabs() {
        // The subscription is not kept. Results reach the app only through what the subscriber
        // writes to PublicSettings.
        HttpManager.getInstance().getClient().create(MainApiService.class).getBottomTabs().compose(RxSchedulers.applySchedulers()).subscribe(new HomeBottomTabSubscriber());
    }

    private static <T extends BaseTemplate> T createTypedFragment(Class<T> tClass, String url, String title, boolean lazyLoad) {
        // getTitle and isLazyLoad read back these same keys: "url", "title" and "lazyLoad".
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("lazyLoad", lazyLoad);
        return FragmentHelper.newInstance(bundle, tClass);
    }

    public static WebFragment createWebFragment(String path, String title) {
        return createTypedFragment(WebFragment.class, path, title, true);
    }

    public static WebFragment createWebFragment(String path, String title, boolean lazyLoad) {
        return createTypedFragment(WebFragment.class, path, title, lazyLoad);
    }

    public static String getTitle(Bundle arguments) {
        return arguments.getString("title");
    }

    @Deprecated
    public static int[] getTabIcons(List<HomeBottomTabBean> tabs) {
        int[] defaultIcons = new int[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            // Every entry is the launcher icon, whatever the tab.
            defaultIcons[i] = R.mipmap.ic_launcher;
        }
        return defaultIcons;
    }

    public static void loadWebView(Context applicationContext) {
        // The WebView is not kept. It exists only to load the preload URL.
        new AppWebView(applicationContext).loadUrl(UrlUtils.getPreloadUrl());
    }
}
