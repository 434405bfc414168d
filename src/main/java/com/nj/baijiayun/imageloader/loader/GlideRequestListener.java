/*
 * Connects Glide's RequestListener to the request's LoadCallback. Each outcome goes to onError or
 * onSuccess, and the callback's boolean goes back to Glide.
 */
package com.nj.baijiayun.imageloader.loader;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nj.baijiayun.imageloader.config.SingleConfig;

/**
 * @description 该类用于监听加载
 */
class GlideRequestListener implements RequestListener {

    final GlideImageLoader loader;
    final SingleConfig config;

    GlideRequestListener(GlideImageLoader loader, SingleConfig config) {
        this.loader = loader;
        this.config = config;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target,
                                boolean isFirstResource) {
        // Returning false lets Glide continue and show its error drawable on the target; true from
        // onError stops Glide from doing so. The exception e may be null, and it is then passed on
        // as null.
        if (config.getListener() == null) return false;
        return config.getListener().onError(e);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model,
                                   Target target, DataSource dataSource,
                                   boolean isFirstResource) {
        Log.d("TAG", "onLoad-->onResourceReady");

        // Same contract as for failures: true from onSuccess keeps Glide from setting the resource
        // on the target itself.
        if (config.getListener() == null)
            return false;

        return config.getListener().onSuccess(resource);
    }

}
