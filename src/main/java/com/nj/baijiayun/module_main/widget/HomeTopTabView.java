/*
 * A vertical tab button showing an icon above a label that restyles itself from raw touch events.
 * It gets the pressed look (white icon tint, white text, pressed background) on down, and returns
 * to the normal look on up or cancel. The click callback fires only on up. Callers set the icon,
 * the label and the callback after construction.
 */
package com.nj.baijiayun.module_main.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_main.R;

@Deprecated
public class HomeTopTabView extends LinearLayout {


    private ImageView imageView;
    private TextView textView;

    public HomeTopTabView(Context context) {
        this(context, null);
    }

    public HomeTopTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Passing this as the root attaches the layout's children directly to this view, so the
        // lookups below search inside it.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.main_layout_top_tab_view, this);
        imageView = inflate.findViewById(R.id.img_ic_select_course);
        textView = inflate.findViewById(R.id.tv_select_course);
        // Must follow the two lookups because applyNormalStyle uses both views.
        applyNormalStyle();

        // Returning true consumes every event, so an ordinary OnClickListener on this view never
        // fires; use setClickCallBack instead.
        setOnTouchListener((view, motionEvent) -> {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                applyPressedStyle();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // There is no bounds check, so the callback fires even if the finger slid off the
                // tab before lifting.
                applyNormalStyle();
                if (clickCallback != null) {
                    clickCallback.call();
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                applyNormalStyle();
            }

            return true;
        });
    }

    private void applyNormalStyle() {
        setBackgroundResource(R.drawable.main_shap_home_top_tab_normal);
        // Clearing the filter removes the white tint that applyPressedStyle put on the icon.
        imageView.setColorFilter(null);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.public_FF8C8C8C));
    }

    private void applyPressedStyle() {
        imageView.
                setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        setBackgroundResource(R.drawable.main_shap_home_top_tab_pressed);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Null until setClickCallBack is called; the up branch checks for null, so touches before then
     * only restyle the tab.
     */
    private ClickCallback clickCallback;

    public void setClickCallBack(ClickCallback clickCallBack) {
        this.clickCallback = clickCallBack;
    }

    public void setImgRes(int res) {
        imageView.setImageResource(res);
    }

    public void setTextResId(int textRes) {
        textView.setText(textRes);
    }

    public interface ClickCallback {
        void call();
    }

}
