/*
 * Implements ImageLoader on Glide. initCache installs Glide's disk cache and memory category. load
 * turns a SingleConfig into RequestOptions through buildOptions, which covers priority, disk
 * strategy, size override, placeholder and transformations. It picks the source in
 * buildRequestBuilder and adds the thumbnail and transition. When a callback exists it attaches a
 * GlideRequestListener, then starts the request into the ImageView or Target model. Unknown
 * integer codes fall back to defaults in each apply method.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.nj.baijiayun.imageloader.config.ImageManager;
import com.nj.baijiayun.imageloader.config.SingleConfig;
import com.nj.baijiayun.imageloader.transformation.CircleMaskTransformation;
import com.nj.baijiayun.imageloader.transformation.GrayscaleTransformation;
import com.nj.baijiayun.imageloader.transformation.RoundedCornersTransformation;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
 * @description Glide的图片加载实现类
 */
public class GlideImageLoader implements ImageLoader {


    //创建一个线程池，这个线程池没有核心线程，线程数量最大的也就1条，空闲线程60秒就被销毁。
    //keepAliveTime-线程在空闲时间终止前等待的最大时间。
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    //根据设置图片的请求优先级
    private void applyPriority(SingleConfig singleConfig, RequestOptions requestOptions) {
        // 0, the builder's default, reaches the default branch and so gets IMMEDIATE, the same as
        // 4.
        switch (singleConfig.getPriority()) {
            case 1:
                requestOptions.priority(com.bumptech.glide.Priority.LOW);
                break;
            case 2:
                requestOptions.priority(com.bumptech.glide.Priority.NORMAL);
                break;
            case 3:
                requestOptions.priority(com.bumptech.glide.Priority.HIGH);
                break;
            case 4:
                requestOptions.priority(com.bumptech.glide.Priority.IMMEDIATE);
                break;
            default:
                requestOptions.priority(com.bumptech.glide.Priority.IMMEDIATE);
        }
    }

    //构建配置，根据需求进行配置图片
    private RequestOptions buildOptions(SingleConfig singleConfig) {
        // Each request builds new options, so settings from one request cannot carry into the
        // next.
        RequestOptions requestOptions = new RequestOptions();
        // The per-request bitmapPoolSize wins when it is positive; otherwise ImageManager's value
        // is used.
        int poolSize = singleConfig.getBitmapPoolSize() > 0 ? singleConfig.getBitmapPoolSize() : ImageManager.getInstance().getPoolSize();
        requestOptions.error(poolSize);
        requestOptions.skipMemoryCache(singleConfig.getSkipMemoryCache());//跳过内存缓存;
        // Shown while the image loads.
        if (singleConfig.getPlaceholder() != 0)
            requestOptions.placeholder(singleConfig.getPlaceholder());
        // Setting only one dimension leaves the image at its natural size.
        if (singleConfig.getOverrideWidth() != 0 && singleConfig.getOverrideHeight() != 0)
            requestOptions.override(singleConfig.getOverrideWidth(), singleConfig.getOverrideHeight());//改变图片的尺寸
        // Transformations are applied last, after priority and disk strategy.
        applyPriority(singleConfig, requestOptions);
        applyDiskStrategy(singleConfig, requestOptions);
        applyTransformations(singleConfig, requestOptions);
        return requestOptions;
    }

    //统计需要的图片转换数量
    private int countTransformations(SingleConfig singleConfig) {
        // Must count exactly the slots that applyTransformations fills, because its array is sized
        // from this result. Example: with the builder defaults (scaleType 1, transformType 0, no
        // mask) there is 1 slot; setCircleCrop makes it 2; adding a circle mask makes it 3.
        int index = 0;
        // scaleType defaults to 1 in the builder, so this slot is counted unless it is set to 0
        // or below.
        if (singleConfig.getScaleType() > 0) {
            index++;
        }
        // Only types 1, 2 and 3 take a slot; 0 and unknown codes add nothing.
        if (singleConfig.getTransformType() == 2 || singleConfig.getTransformType() == 1 || singleConfig.getTransformType() == 3) {
            index++;
        }
        if (singleConfig.getCircleMask()) {
            index++;
        }
        return index;
    }

    @Override
    public void initCache(Context context, String diskCacheName, int diskSize, MemoryCategory priority, boolean internal) {
        //设置缓存的目录等信息
        com.bumptech.glide.GlideBuilder builder = new com.bumptech.glide.GlideBuilder();
        // diskSize is in megabytes: 250 becomes 262,144,000 bytes. The int product fits only while
        // diskSize is below 2048. The internal factory uses the app's private cache directory; the
        // external-preferred factory uses external cache storage when it is available.
        if (internal) {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheName, diskSize * 1024 * 1024));
        } else {
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, diskCacheName, diskSize * 1024 * 1024));
        }
        // Glide.init replaces the global Glide instance with this builder's configuration, so it
        // has to run before requests are made for them to use this disk cache.
        Glide.init(context, builder);
        //设置内存类别
        Glide.get(context).setMemoryCategory(priority);
    }

    //加载图片
    @Override
    public void load(SingleConfig singleConfig) {
        // Options配置
        RequestOptions options = buildOptions(singleConfig);
        RequestBuilder builder = buildRequestBuilder(singleConfig);
        // RequestBuilder配置
        builder.apply(options);
        // Any nonzero scale loads a reduced copy first; for example 0.25 gives a quarter-size
        // preview that is shown until the full image is ready.
        if (singleConfig.getThumbnailScale() != 0)
            builder.thumbnail(singleConfig.getThumbnailScale());
        //设置图片的过渡动画
        applyTransition(singleConfig, builder);
        // RequestListener
        GlideRequestListener requestListener = null;
        // onStart fires synchronously, before the request starts. Without a callback the listener
        // stays null, and null is what builder.listener receives.
        if (singleConfig.getListener() != null) {
            requestListener = new GlideRequestListener(this, singleConfig);
            // 加载开始时回调
            singleConfig.getListener().onStart();
        }
        // 设置Listener,加载图片
        if (singleConfig.getModel() instanceof ImageView) {
            builder.listener(requestListener);
            builder.into((ImageView) singleConfig.getModel());
        } else if (singleConfig.getModel() instanceof Target) {
            builder.listener(requestListener);
            builder.into((Target) singleConfig.getModel());
        }
    }


    //获取可执行的多媒体加载的请求
    private RequestBuilder buildRequestBuilder(SingleConfig singleConfig) {
        RequestManager requestManager;
        // A fragment ties the request to that fragment's lifecycle. Otherwise the context is used,
        // and getContext falls back to ImageManager's context.
        if (singleConfig.getFragment() != null)
            requestManager = Glide.with(singleConfig.getFragment());
        else requestManager = Glide.with(singleConfig.getContext());
        // The image resource id comes first, then the cache file, then the URL; only one source is
        // loaded.
        if (singleConfig.getImageResId() > 0)
            return requestManager.load(singleConfig.getImageResId());
        else if (singleConfig.getCacheFile() != null)
            return requestManager.load(singleConfig.getCacheFile());
        else
            return requestManager.load(singleConfig.getUrl());

    }

    //设置图片的转换
    private void applyTransformations(SingleConfig singleConfig, RequestOptions requestOptions) {
        // The array length comes from countTransformations, and index marks the next free slot.
        // Slots are filled in the order mask, scale, transform type.
        Transformation[] transformations = new Transformation[countTransformations(singleConfig)];
        int index = 0;
        // The circle mask comes first, so it is applied before the scale and the transform type.
        if (singleConfig.getCircleMask()) {
            transformations[index++] = new CircleMaskTransformation(singleConfig.getRoundRadius());
        }
        if (singleConfig.getScaleType() > 0) {
            switch (singleConfig.getScaleType()) {
                case 1:
                    transformations[index++] = new CenterCrop();
                    break;
                case 2:
                    transformations[index++] = new FitCenter();
                    break;
                case 3:

                    transformations[index++] = new CenterInside();
                    break;
                default:
                    // A scaleType above 3 still gets CenterCrop, matching the one slot counted for
                    // any positive value.
                    transformations[index++] = new CenterCrop();
                    break;
            }

        }
        switch (singleConfig.getTransformType()) {
            case 0:
                break;
            case 1:
                // borderWidth is already in px, and getCornerType yields ALL when no corner type
                // was set.
                transformations[index++] = new RoundedCornersTransformation(singleConfig.getBorderWidth(), 0, singleConfig.getCornerType());
                break;
            case 2:
                // Types 2 and 3 fill the final slot, so the index is not advanced.
                transformations[index] = new CircleCrop();
                Log.e("TAG", "circleCrop");
                break;
            case 3:
                transformations[index] = new GrayscaleTransformation();
                break;
            default:
                break;
        }
        Log.e("TAG", "circleCrop" + transformations);
        //设置图片转换，可多选
        requestOptions.transform(transformations);
    }

    //设置硬盘缓冲策略
    private void applyDiskStrategy(SingleConfig singleConfig, RequestOptions requestOptions) {
        // Example: 3 selects NONE, so neither the source nor the decoded result is written to
        // disk.
        switch (singleConfig.getDiskStrategyType()) {
            case 0:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            case 1:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 2:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 3:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 4:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            default:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
        }
    }

    /**
     * The 300 ms cross-fade, with cross-fade enabled, fades the placeholder out while the image
     * fades in. loadType is checked first, so noAnimation matters only when loadType is not 1, 2
     * or 3: loadType 2 with noAnimation still animates.
     */
    private void applyTransition(SingleConfig singleConfig, RequestBuilder builder) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder factory = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300);
        factory.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory animation = factory.build();//创建动画
        if (singleConfig.getLoadType() == 1) {
            builder.transition(com.bumptech.glide.GenericTransitionOptions.with(singleConfig.getLoadResId()));
        } else if (singleConfig.getLoadType() == 3) {
            builder.transition(com.bumptech.glide.GenericTransitionOptions.with(singleConfig.getTransitionAnimator()));
        } else if (singleConfig.getLoadType() == 2) {
            builder.transition(com.bumptech.glide.GenericTransitionOptions.with(new com.bumptech.glide.request.transition.ViewAnimationFactory(singleConfig.getAnimation())));
        } else if (!singleConfig.getNoAnimation()) {//开启动画
            builder.transition(DrawableTransitionOptions.withCrossFade(animation));
        } else
            builder.dontAnimate();//关闭动画、
    }
}
