package com.nj.baijiayun.module_main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseActivity;
import com.nj.baijiayun.module_common.base.DefaultPresenter;
import com.nj.baijiayun.module_main.bean.HomeBottomTabBean;
import com.nj.baijiayun.module_main.bean.HomeBottomTabHelperBean;
import com.nj.baijiayun.module_main.helper.HomeTabHelper;
import com.nj.baijiayun.module_public.helper.setting.task.AppConfigTask;
import com.nj.baijiayun.module_public.helper.setting.task.BaseTask;
import com.nj.baijiayun.module_public.helper.setting.task.CommonSettingTask;
import com.nj.baijiayun.module_public.helper.setting.task.MessageNoticeTask;
import com.nj.baijiayun.module_public.helper.setting.task.OauthTask;
import com.nj.baijiayun.module_public.helper.setting.task.OtherSettingTask;
import com.nj.baijiayun.module_public.helper.setting.task.ShareConfigTask;
import com.nj.baijiayun.module_public.temple.BaseWebFragment;

import java.util.List;

/**
 * The home screen: one page per visible bottom tab of the server's tab list (saved under
 * "bottom_nav_key", asked for again at each start), in the pager main_vp above the tab bar
 * bottom_bar; tapping the shown tab again scrolls its page to the top ("main_tab_scroll_top"). Another
 * screen switches tabs through "main_tab_switch_exist_tab"; back leaves only
 * when pressed twice (main_exit_confirm). The school's settings (PublicSettings, NoticeManager) are loaded
 * beside the tabs.
 */
public class MainActivity extends BaseActivity<DefaultPresenter> {
    private ViewPager pager;
    private LinearLayout bottomBar;
    /**
     * 0 means no earlier press is pending.
     */
    private long lastBackTime;

    @Override
    protected int bindLayout() {
        return R.layout.main_activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        pager = findViewById(R.id.main_vp);
        bottomBar = findViewById(R.id.bottom_bar);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The saved list comes at once; a first start waits for the server's.
        LiveDataBus.get().with("bottom_nav_key", HomeBottomTabHelperBean.class).observe(this, bean -> {
            // Only the first list builds the pager. Later posts, such as the server's fresh list,
            // are ignored until the next start.
            if (pager.getAdapter() == null) {
                showTabs(bean.getShowTabList());
            }
        });
        LiveDataBus.get().with("main_tab_switch_exist_tab", String.class).observe(this, router -> {
            // Matches against the tabs stored by showTabs. A router that matches none changes
            // nothing.
            List<HomeBottomTabBean> tabs = HomeTabHelper.getTabs();
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getRouter().equals(router)) {
                    // There is no break, so if several tabs share a router the last one wins.
                    pager.setCurrentItem(i, false);
                }
            }
        });
        // Asks the server for the tab list again at each start.
        HomeTabHelper.loadTabs();
        // Settings are loaded at each start, independent of the tabs.
        for (BaseTask task : new BaseTask[]{new AppConfigTask(), new CommonSettingTask(), new MessageNoticeTask(),
                new OauthTask(), new OtherSettingTask(), new ShareConfigTask()}) {
            task.load();
        }
    }

    private void showTabs(List<HomeBottomTabBean> tabs) {
        // Stored first, so switching tabs by router uses the same list and order as the pages.
        HomeTabHelper.setTabs(tabs);
        List<Fragment> fragments = HomeTabHelper.createFragments(tabs);
        String[] titles = HomeTabHelper.getTitles(tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            int position = i;
            tab.setOnClickListener(v -> {
                // A tap on the tab already shown posts a scroll-to-top before re-selecting the
                // same page.
                if (pager.getCurrentItem() == position) {
                    LiveDataBus.get().with("main_tab_scroll_top").setValue(true);
                }
                pager.setCurrentItem(position, false);
            });
            // Width 0 with weight 1 splits the bar equally among the tabs.
            bottomBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps every page attached, so switching tabs never recreates one.
        pager.setOffscreenPageLimit(fragments.size());
        // Only the current page is resumed, and the others stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // ViewPager does not call onPageSelected for its first page, so tab 0 is coloured here.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Colours every tab: blue for the selected one and grey for the rest.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            ((TextView) bottomBar.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#2F7CF6") : Color.parseColor("#8C8C8C"));
        }
    }

    @Override
    public void onBackPressed() {
        if (pager.getAdapter() != null) {
            // getItem here returns the list's fragment for that position and builds nothing new.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            // When the web page handles the press itself, it is spent there and the exit countdown
            // does not start.
            if (page instanceof BaseWebFragment && ((BaseWebFragment) page).onBackPressedSupport()) {
                return;
            }
        }
        long now = SystemClock.elapsedRealtime();
        // For example, presses at 10,000 and 11,500 ms leave, while at 10,000 and 12,500 the
        // second press only re-arms the toast. elapsedRealtime is unaffected by changes to the
        // clock.
        if (lastBackTime > 0 && now - lastBackTime < 2000) {
            super.onBackPressed();
            return;
        }
        // The 2-second window restarts from each press that did not leave.
        lastBackTime = now;
        showToastMsg(R.string.main_exit_confirm);
    }
}
