/*
 * Shows a room background image that fills the whole frame. Glide loads it from a URL into a child
 * image view, which is created and attached on the first non-empty call.
 */
package com.baijiayun.groupclassui.container;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;

public class RoomBackgroundContainer extends FrameLayout {

    private ImageView ivBg;

    public RoomBackgroundContainer(@NonNull Context context) {
        this(context, null);
    }

    /**
     * A null or empty URL is ignored and leaves any previous image in place. The image view is
     * added only while it has no parent, so later non-empty calls reuse it.
     */
    public void setBgUrl(String bgUrl) {
        if(!TextUtils.isEmpty(bgUrl)){
            if(ivBg == null) {
                ivBg = new ImageView(getContext());
            }
            // CENTER_CROP scales the image to cover the full container and crops any overflow, so
            // a picture whose aspect ratio differs from the room leaves no empty bands.
            ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (ivBg.getParent() == null) {
                addView(ivBg,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Binding Glide to the application context ties the request to the application's
            // lifecycle rather than to the hosting activity's.
            Glide.with(getContext().getApplicationContext()).load(bgUrl).into(ivBg);
        }
    }

    public RoomBackgroundContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomBackgroundContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoomBackgroundContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
