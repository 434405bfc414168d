/*
 * Shows a row of tabs over a ViewPager of child fragments. initView finds the pager and indicator
 * views, then loadTabs asks the subclass for titles and fragments and passes them to setTabs.
 * setTabs styles the indicator, installs a pager adapter over the child fragment manager and links
 * indicator scrolling to page changes. Subclasses can override the colors, smooth scrolling, the
 * indicator style and the onTabsReady hook to change the look.
 */
package com.nj.baijiayun.module_common.base;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.adapter.TabPagerAdapter;
import com.nj.baijiayun.module_common.helper.TabIndicatorHelper;
import com.nj.baijiayun.module_common.presenter.BasePresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * @描述: 多个tab标签直接切换展示
 */

public abstract class MultiTabFragment<T extends BasePresenter> extends BaseFragment<T> {

    /**
     * Package-private and null until initView runs, so setTabs must not be called before initView.
     */
    ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * like {"测试1","测试2"}
     */
    private String[] titles;
    private TabPagerAdapter adapter;
    /**
     * Replaced by the list passed to setTabs, so the empty list created in initView only lasts
     * until loadTabs runs.
     */
    public ArrayList<Fragment> fragments;

    private Integer getIndicatorSelectedColor() {
        return ContextCompat.getColor(getContext(), R.color.common_indicator_selected);
    }

    // 绑定指示器
    private void bindIndicator() {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 设置显示的tabs
     *
     * @param titles    标题list长度一定要和fragments的数量一致
     * @param fragments
     */
    public void setTabs(String[] titles, ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        this.titles = titles;
        // applyIndicator reads the titles field, so the fields must be assigned before this hook
        // and before the styling runs.
        onTabsReady();
        applyIndicator();
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Binding comes last, once the pager already has its adapter.
        bindIndicator();
    }

    @Override
    protected void initView(View rootView) {
        viewPager = rootView.findViewById(R.id.vp);
        magicIndicator = rootView.findViewById(R.id.magic_indicator);
        fragments = new ArrayList<>();
        loadTabs();
    }

    public void onTabsReady() {

    }

    public boolean isSmoothScroll() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_mult_tab;
    }

    public int getTabTextSelectedColor() {
        return ContextCompat.getColor(getContext(), R.color.common_tab_text_selected);
    }

    public int getTabIndicatorStyle() {
        // A static value shared by every instance unless a subclass overrides this method.
        return TabIndicatorHelper.indicatorStyle;
    }

    public View getMagicIndicator() {
        return magicIndicator;
    }

    public int getTabTextUnselectedColor() {
        return ContextCompat.getColor(getContext(), R.color.common_tab_text_unselected);
    }

    public abstract ArrayList<Fragment> createFragments();

    public abstract String[] createTitles();

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void applyIndicator() {
        TabIndicatorHelper.apply(getContext(),
                magicIndicator,
                viewPager,
                titles,
                getTabTextUnselectedColor(),
                getTabTextSelectedColor(),
                getIndicatorSelectedColor(),
                isSmoothScroll(),
                getTabIndicatorStyle());
    }

    public void loadTabs() {
        // createTitles runs before createFragments because Java evaluates arguments left to right.
        setTabs(createTitles(), createFragments());
    }
}
