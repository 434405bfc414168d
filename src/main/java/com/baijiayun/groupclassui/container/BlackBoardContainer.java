/*
 * Hosts a BlackboardLayer that fills this view and, once a router is supplied, loads a tiled
 * background for it with Glide. init adds the layer on every constructor path. setRouter posts
 * initWhiteboardBackground to the UI thread queue, so the background setup runs after setRouter
 * returns and reads the container's measured height at that point. Without a live room or a
 * blackboard image window, nothing is loaded. An empty background URL puts a bundled image behind
 * the whiteboard view; otherwise the URL's image is tiled into the layer's separate background
 * image view.
 */
package com.baijiayun.groupclassui.container;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.layer.BlackboardLayer;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

public class BlackBoardContainer extends FrameLayout {
    private BlackboardLayer blackboardLayer;
    private IRouter iRouter;

    public BlackBoardContainer(@NonNull Context context) {
        this(context, null);
    }

    public BlackBoardContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackBoardContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BlackBoardContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void initWhiteboardBackground() {
        if (iRouter != null && iRouter.getLiveRoom() != null) {
            String bgUrl = iRouter.getLiveRoom().getWhiteboardBackgroundUrl();

            if (blackboardLayer.getBlackImageWindow() == null) {
                return;
            }

            // For an empty or null URL, the bundled blackboard_bg drawable becomes the whiteboard
            // view's repeating background. In this case the whiteboard height is set only when the
            // bitmap arrives.
            if (TextUtils.isEmpty(bgUrl)) {

                final WhiteboardView whiteboardView = blackboardLayer.getBlackImageWindow().getWhiteboardView();

                simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        whiteboardView.setBackground(bitmapDrawable);
                        // The height is read from getMeasuredHeight at callback time, which pins
                        // the whiteboard to the container's height rather than to its content.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight());
                        whiteboardView.setLayoutParams(params);
                    }

                };
                Glide.with(getContext()).asBitmap().load(R.drawable.blackboard_bg).into(simpleTarget);
            } else {
                // With a custom URL, the whiteboard height is set right away, before the image
                // loads, and the image goes to the background image view instead.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight());
                blackboardLayer.getBlackImageWindow().getWhiteboardView().setLayoutParams(params);
                simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        blackboardLayer.getBgImageView().setImageDrawable(bitmapDrawable);
                        // This LayoutParams is FrameLayout's, inherited by this class, unlike the
                        // LinearLayout params used for the whiteboard view.
                        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMeasuredHeight());
                        blackboardLayer.getBgImageView().setLayoutParams(layoutParams);
                    }

                };
                Glide.with(getContext()).asBitmap().load(bgUrl).into(simpleTarget);
            }
        }
    }

    public void init() {
        blackboardLayer = new BlackboardLayer(getContext());
        addView(blackboardLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onDestroy() {
        if (blackboardLayer != null) {
            blackboardLayer.onDestroy();
        }
    }

    /**
     * Holds the latest Glide target, so a strong reference to it outlives the call that started
     * the load. Each call replaces it.
     */
    private SimpleTarget<Bitmap> simpleTarget;

    public void setRouter(IRouter router) {
        this.iRouter = router;
        this.post(() -> initWhiteboardBackground());
    }
}
