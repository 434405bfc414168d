package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baijiayun.videoplayer.IBJYVideoPlayer;

/**
 * A piece of player UI with its own view. The screen that hosts it binds the player it reads its
 * state from and a listener for the component events it raises, and passes player, custom and
 * other components' events in.
 */
public abstract class BaseComponent {

    protected String key;
    protected boolean isLandscape;

    private final Context context;
    private final View view;
    private IBJYVideoPlayer stateGetter;
    private OnComponentEventListener componentEventListener;

    public interface OnComponentEventListener {
        void onComponentEvent(int eventCode, Bundle bundle);
    }

    public BaseComponent(Context context) {
        this.context = context;
        // These run from the constructor, before a subclass's own field initializers, so they must
        // not rely on subclass fields. setKey comes first, and onInitView may use findViewById
        // because view is set by then.
        setKey();
        view = onCreateComponentView(context);
        onInitView();
    }

    protected abstract View onCreateComponentView(Context context);

    protected abstract void onInitView();

    protected abstract void setKey();

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public void onCustomEvent(int eventCode, Bundle bundle) {
    }

    public void onComponentEvent(int eventCode, Bundle bundle) {
    }

    public void bind(IBJYVideoPlayer stateGetter, OnComponentEventListener listener) {
        this.stateGetter = stateGetter;
        this.componentEventListener = listener;
    }

    public String getKey() {
        return key;
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * null until bind. notifyComponentEvent likewise drops events until a listener is bound.
     */
    protected IBJYVideoPlayer getStateGetter() {
        return stateGetter;
    }

    protected void notifyComponentEvent(int eventCode, Bundle bundle) {
        if (componentEventListener != null) {
            componentEventListener.onComponentEvent(eventCode, bundle);
        }
    }
}
