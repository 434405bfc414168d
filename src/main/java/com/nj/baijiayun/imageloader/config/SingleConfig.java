/*
 * Holds the settings of one image request and starts it. ConfigBuilder collects values through
 * chained setters. into stores the ImageView as the model, copies every builder field into a new
 * SingleConfig and passes it to the shared loader from ImageManager. The loader only reads the
 * getters; priority, loadType, scaleType, transformType and diskStrategyType are integer codes
 * that it translates. A missing context falls back to ImageManager's, and dpToPx always uses it,
 * so ImageManager.init must have run first.
 */
package com.nj.baijiayun.imageloader.config;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.nj.baijiayun.imageloader.callback.LoadCallback;
import com.nj.baijiayun.imageloader.transformation.RoundedCornersTransformation;

import java.io.File;

public class SingleConfig {
    /**
     * A positive value replaces ImageManager's pool size in the loader's options; 0 falls back to
     * the manager's value.
     */
    private int bitmapPoolSize;
    private LoadCallback listener;//监听器
    /**
     * Mapped by the loader: 1 LOW, 2 NORMAL, 3 HIGH, 4 IMMEDIATE; 0 and any other value also
     * become IMMEDIATE.
     */
    private int priority;//优先级
    private int borderWidth;//边的宽度
    private int loadResId;//过渡动画资源的id
    /**
     * Selects the transition: 1 plays the animation resource loadResId, 2 the Animation, 3 the
     * transitionAnimator; any other value cross-fades unless noAnimation is set.
     */
    private int loadType;//过渡动画的类型
    /**
     * The loader maps 0 AUTOMATIC, 1 ALL, 2 DATA, 3 NONE and 4 RESOURCE; unknown codes also get
     * AUTOMATIC.
     */
    private int diskStrategyType;//硬盘策略设定的格式
    private ViewPropertyTransition.Animator transitionAnimator;
    private Animation animation;
    private String url;//地址
    private Context context;//context上下文
    private Fragment fragment;//片段
    private File cacheFile;//缓存文件
    private Object model;//加载目标
    /**
     * 0 means no thumbnail; otherwise it is passed to Glide's thumbnail as a size fraction, for
     * example 0.25.
     */
    private float thumbnailScale;//缩略图的缩放比例
    private int imageResId;//加载的图片资源id
    private int placeholder;
    private int diskCacheSize;
    private boolean noAnimation;//没有动画效果
    //图片转换
    private int transformType;//图片转换类型,0	默认	1	圆角	2	圆形	3	灰色
    private int scaleType;//缩放类型
    /**
     * The size override is applied only when both overrideWidth and overrideHeight are nonzero.
     */
    private int overrideWidth;//重设宽度
    private int overrideHeight;//重设长度
    private boolean circleMask;//圆形遮罩
    private boolean skipMemoryCache;//跳过内存中的缓冲
    //圆角弧度
    private int roundRadius;
    private boolean gif;
    private boolean centerCrop;
    private boolean fitCenter;
    private RoundedCornersTransformation.CornerType cornerType;

    public SingleConfig(ConfigBuilder configBuilder) {
        url = configBuilder.url;//地址
        thumbnailScale = configBuilder.thumbnailScale;//缩略图
        cacheFile = configBuilder.cacheFile;//缓存文件
        imageResId = configBuilder.imageResId;//加载的图片资源id
        placeholder = configBuilder.placeholder;
        model = configBuilder.model;//加载目标
        overrideWidth = configBuilder.overrideWidth;//重设宽度
        overrideHeight = configBuilder.overrideHeight;//重设高度
        transformType = configBuilder.transformType;//图片转换类型,0	默认	1	圆角	2	圆形	3	灰色
        // borderWidth is kept only for rounded corners. Example: setBorderWidthDp(4) followed by
        // setCircleCrop() leaves transformType 2, so borderWidth stays 0 here.
        if (transformType == 1) {//圆角
            borderWidth = configBuilder.borderWidth;
        }
        scaleType = configBuilder.scaleType;//缩放类型
        loadResId = configBuilder.loadResId;//过渡动画资源Id
        loadType = configBuilder.loadType;//过渡动画类型
        transitionAnimator = configBuilder.transitionAnimator;
        animation = configBuilder.animation;
        priority = configBuilder.priority;//优先级
        bitmapPoolSize = configBuilder.bitmapPoolSize;
        centerCrop = configBuilder.centerCrop;
        fitCenter = configBuilder.fitCenter;
        listener = configBuilder.listener;//监听器
        gif = configBuilder.gif;
        diskCacheSize = configBuilder.diskCacheSize;
        context = configBuilder.context;
        fragment = configBuilder.fragment;//片段
        noAnimation = configBuilder.noAnimation;//没有动画效果
        skipMemoryCache = configBuilder.skipMemoryCache;//跳过内存中的缓冲
        diskStrategyType = configBuilder.diskStrategyType;//硬盘策略设定的格式
        roundRadius = configBuilder.roundRadius;
        circleMask = configBuilder.circleMask;
        cornerType = configBuilder.cornerType;
    }


    /**
     * Reached only from ConfigBuilder.into and runs the load on the caller's thread, so into has
     * to be called where Glide's into is allowed, the main thread.
     */
    private void dispatch() {
        ImageManager.getInstance().getLoader().load(this);
    }


    public int getLoadResId() {
        return loadResId;
    }

    public int getLoadType() {
        return loadType;
    }

    public ViewPropertyTransition.Animator getTransitionAnimator() {
        return transitionAnimator;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    /**
     * Caches ImageManager's context on the first call when none was given; it stays null if init
     * never ran.
     */
    public Context getContext() {
        if (context == null)
            context = ImageManager.getInstance().getContext();
        return context;
    }

    /**
     * A null corner type means all corners.
     */
    public RoundedCornersTransformation.CornerType getCornerType() {
        return cornerType == null ? RoundedCornersTransformation.CornerType.ALL : cornerType;
    }

    //获取硬盘缓存的类型
    public int getDiskStrategyType() {
        return diskStrategyType;
    }

    public int getDiskCacheSize() {
        return diskCacheSize;
    }

    //获取缓冲文件
    public File getCacheFile() {
        return cacheFile;
    }

    //获取fragment
    public Fragment getFragment() {
        return fragment;
    }

    //监听器
    public LoadCallback getListener() {
        return listener;
    }

    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    //获取图片加载时的优先级
    public int getPriority() {
        return priority;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    //获取加载的图片资源id
    /**
     * The drawable shown while the image loads, 0 for none.
     */
    public int getPlaceholder() {
        return placeholder;
    }

    public int getImageResId() {
        return imageResId;
    }

    //获取图片的缩放类型
    public int getScaleType() {
        return scaleType;
    }

    //获取图片的转换类型
    public int getTransformType() {
        return transformType;
    }

    public Object getModel() {
        return model;
    }

    //获取缩略图
    public float getThumbnailScale() {
        return thumbnailScale;
    }

    public String getUrl() {
        return url;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public boolean getNoAnimation() {
        return noAnimation;
    }

    //获取是否使用圆形遮罩
    public boolean getCircleMask() {
        return circleMask;
    }

    //是否跳过内存缓冲
    public boolean getSkipMemoryCache() {
        return skipMemoryCache;
    }

    //获取动画
    public Animation getAnimation() {
        return animation;
    }


    /**
     * dp转换成px
     */
    public static int dpToPx(float dp) {
        Context mContext = ImageManager.getInstance().getContext();
        // Adding 0.5 before the int cast rounds half up for positive input. Example: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5 px. A null context, before init,
        // throws NullPointerException.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 配置
     */
    @SuppressWarnings("unused")
    public static class ConfigBuilder {
        private int bitmapPoolSize;
        private LoadCallback listener;
        private int priority;
        private String url;
        private float thumbnailScale;
        private File cacheFile;
        private boolean gif = false;
        private int borderWidth;
        /**
         * Defaults to 1, so a scale transformation is added unless it is set to 0 or below.
         */
        private int scaleType = 1;
        private int diskCacheSize;
        private Fragment fragment;//片段
        private Context context;//上下文
        private int imageResId;//加载的图片资源id
        private int placeholder;
        private boolean circleMask = false;
        private Object model;//加载目标
        private int transformType;
        private int overrideWidth;//重设图片的宽
        private int overrideHeight;//重设图片的高
        private int loadResId;//过渡动画资源的id
        private int loadType;
        private ViewPropertyTransition.Animator transitionAnimator;
        private Animation animation;
        private boolean noAnimation;
        private boolean skipMemoryCache;
        private boolean fitCenter;
        private int diskStrategyType;
        private boolean centerCrop;
        private int roundRadius;
        private RoundedCornersTransformation.CornerType cornerType;

        public ConfigBuilder(Context context) {
            this.context = context;
        }


        /**
         * Passing null here makes getCornerType report ALL.
         */
        public ConfigBuilder setCornerType(RoundedCornersTransformation.CornerType cornerType) {
            this.cornerType = cornerType;
            return this;
        }


        //设置outLine的宽度
        public ConfigBuilder setBorderWidthDp(int borderWidth) {
            // Converts the value to px at once, so ImageManager must already be initialized. It
            // also switches transformType to 1, so the loader passes this width as the first
            // argument of RoundedCornersTransformation.
            this.borderWidth = dpToPx(borderWidth);
            this.transformType = 1;
            return this;
        }


        //设置图片缩放类型
        public ConfigBuilder setScaleType(int scaleType) {
            // 1 CenterCrop, 2 FitCenter, 3 CenterInside; any other positive value gives
            // CenterCrop, and 0 or below adds no scale transformation.
            this.scaleType = scaleType;
            return this;
        }

        public ConfigBuilder setDiskCacheSize(int diskCacheSize) {
            this.diskCacheSize = diskCacheSize;
            return this;
        }


        //设置加载的路径
        public ConfigBuilder setUrl(String url) {
            this.url = url;
            // The suffix check is case-sensitive and ignores query strings: "a.gif" sets gif,
            // while "a.GIF" and "a.gif?x=1" do not. A later URL never resets the flag to false.
            if (url != null && url.endsWith("gif")) {
                gif = true;
            }
            return this;
        }

        //加载图片
        public void into(ImageView model) {
            // Stores the view before the snapshot is taken, because SingleConfig copies model in
            // its constructor.
            this.model = model;
            SingleConfig singleConfig = new SingleConfig(this);
            singleConfig.dispatch();
        }


        //加载中显示的占位图
        public ConfigBuilder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        //设置圆形
        public ConfigBuilder setCircleCrop() {
            // The last call wins: setCircleCrop after setBorderWidthDp gives 2, and the reverse
            // order gives 1.
            this.transformType = 2;
            return this;
        }

    }
}
