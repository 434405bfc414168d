package com.baijiayun.groupclassui.layer;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.util.DisplayUtils;

/**
 * The synced area's layer for video windows put on the blackboard and for shared media; while a
 * media file plays as sound only, a music mark shows in its corner.
 */
public class VideoLayer extends BaseLayer {

    private ImageView musicPlayIcon;

    public VideoLayer(@NonNull Context context) {
        super(context);
    }

    /**
     * The icon is created once and reused. It is added only while detached, so repeated calls
     * never add it twice.
     */
    public void showMusicPlayIcon() {
        if (musicPlayIcon == null) {
            musicPlayIcon = new ImageView(getContext());
            musicPlayIcon.setImageResource(R.drawable.bjy_group_ic_music);
        }
        if (musicPlayIcon.getParent() == null) {
            int size = DisplayUtils.dip2px(getContext(), 32);
            // 32dp square in the top-right corner, 8dp in from each edge.
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            params.topMargin = params.rightMargin = DisplayUtils.dip2px(getContext(), 8);
            addView(musicPlayIcon, params);
        }
    }

    /**
     * Safe to call when the icon was never shown.
     */
    public void hideMusicPlayIcon() {
        if (musicPlayIcon != null && musicPlayIcon.getParent() != null) {
            removeView(musicPlayIcon);
        }
    }
}
