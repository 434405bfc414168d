/*
 * An abstract tab whose subclass-supplied content view drops down inside a parent ViewGroup, above
 * a full-size dimming mask. createView builds the header with its title and one triangle.
 * createContentPanel adds the mask and then the content to the parent, hides the content and loads
 * the four animations. setSelected shows both views and plays slide/fade in or out. The two
 * animation listeners hide the content and the mask when the out animations end. setSelected reads
 * contentView, maskView and the animations, so createContentPanel must run first.
 */
package com.nj.baijiayun.module_common.widget.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.widget.attrtab.BaseTab;
import com.nj.baijiayun.basic.widget.attrtab.TriangleView;
import com.nj.baijiayun.module_common.R;

public abstract class PopupTab extends BaseTab {
    private TextView titleView;
    private String title;
    private TriangleView triangle;
    /**
     * the parent view, mostly a FrameLayout
     */
    private ViewGroup parentView;

    /**
     * content view shown from popmenu
     */
    View contentView;

    /**
     * the mask shadow of popmenu content
     */
    View maskView;
    private Animation fadeOutAnim;
    private Animation fadeInAnim;
    private Animation slideInAnim;
    private Animation slideOutAnim;


    LinearLayout container;

    /**
     * A null parent is rejected here, because createContentPanel adds the mask and content
     * straight into it.
     */
    public PopupTab(ViewGroup parentView) {
        this.parentView = parentView;
        if (parentView == null)
            throw new NullPointerException("ViewGroup is not allow null");

    }

    @Override
    public boolean isSelectionLocked() {
        return false;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_tab, null);
        container = (LinearLayout) view;
        titleView = view.findViewById(R.id.tv);
        triangle = view.findViewById(R.id.tlv_1);
        triangle.setColorRes(R.color.colorTriangleUnSelect);
        titleView.setText(title);
        return view;
    }


    @Override
    public View getContentView() {
        return contentView;
    }

    /**
     * get the tab view container, which contains the title and tlv_1.
     */
    public View getContainer() {
        return container;
    }

    public void setSelectedColor() {
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), R.color.colorSelect));
        }
    }

    private void setWrapContentHeight(View view) {
        // The cast needs FrameLayout params on the view, so adjustHeight only works when the
        // content sits in a FrameLayout parent; otherwise it throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public PopupTab setTitle(String title) {
        this.title = title;
        // A null or empty title still replaces the stored field but leaves the shown text
        // unchanged. Before createView, only the field is set, and createView applies it later.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return this;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The title color follows the selection, while the triangle is always reset to the
        // unselected color.
        setTitleColor(selected ? R.color.colorSelect : R.color.colorUnSelect);
        triangle.setColorRes(R.color.colorTriangleUnSelect);
        // Both views are made visible before any animation so the out animations play on visible
        // views. Hiding them at the end is left to TabHideAnimationListener and
        // TabGoneAnimationListener.
        contentView.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        if (selected) {

            maskView.startAnimation(fadeInAnim);
            contentView.startAnimation(slideInAnim);
        } else {
            maskView.startAnimation(fadeOutAnim);
            contentView.startAnimation(slideOutAnim);
        }
    }

    public void setTitleColor(int colorRes) {
        if (titleView != null) {
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), colorRes));
        }
    }

    @Override
    public View createContentPanel(Context context) {
        contentView = createContentView(context);
        maskView = new FrameLayout(context);
        // Only a FrameLayout parent gets explicit MATCH_PARENT params for the mask, so that the
        // mask covers the whole parent.
        if (parentView instanceof FrameLayout) {
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            maskView.setLayoutParams(contentParams);
        }

        // The mask is added before the content so the content draws on top of it.
        parentView.addView(maskView);
        parentView.addView(contentView);

        // Making the content clickable stops taps on it from falling through to the mask, which
        // would close the tab.
        contentView.setClickable(true);
        adjustHeight(contentView);
        // The content starts GONE after its height is set. The mask stays visible with its color
        // until the first fade-out ends.
        contentView.setVisibility(View.GONE);
        maskView.setBackgroundColor(ContextCompat.getColor(context, R.color.common_bg_filter));
        // A mask tap closes the tab only while the content is showing, so taps during or after
        // hiding do nothing.
        maskView.setOnClickListener(v -> {
            if (contentView.getVisibility() == View.VISIBLE) getCloseListener().close();
        });
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.top_in);
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.top_out);

        // When the slide-out ends, the content is set INVISIBLE. When the fade-out ends, the mask
        // is set GONE.
        slideOutAnim.setAnimationListener(new TabHideAnimationListener(this));
        fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_to_zero);
        // Both fades are fixed at 300 ms here, whatever duration the animation resource declares.
        fadeOutAnim.setDuration(300);
        fadeOutAnim.setAnimationListener(new TabGoneAnimationListener(this));
        fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.alpha_to_one);
        fadeInAnim.setDuration(300);
        return contentView;
    }


    /**
     * default height of content view is wrap_content. override this method to size the content view differently.
     *
     * @param view content view of tab
     */
    public void adjustHeight(View view) {
        setWrapContentHeight(view);
    }

    /**
     * set container gravity
     */
    public void setGravity(int gravity) {
        // container is assigned in createView, so calling this earlier throws
        // NullPointerException.
        container.setGravity(gravity);
    }



    /**
     * create your custom menu view
     */
    public abstract View createContentView(Context context);
}
