/*
 * Screen that previews content to share (title, abstract, a banner of templates and a QR code) and
 * lets the user share it as an image. initParams reads the ShareInfo extra, initView binds views
 * and fills the text, and initData fills a grid of share channels and starts the template and QR
 * requests. The observers for those requests write back into this activity's package-private
 * fields. Tapping a channel draws the share layout into a PNG and passes the bytes to
 * ShareImageObserver.
 */
package com.nj.baijiayun.module_public.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.rxlife.RxLifeHelper;
import com.nj.baijiayun.basic.utils.FastClickUtils;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.UserApi;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.module_public.widget.banner.BannerImageAdapter;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ShareImgActivity extends BaseAppActivity {

    /**
     * Read from the "shareInfo" extra and may be null; then the text, the QR request and sharing
     * are all skipped.
     */
    ShareInfo shareInfo;


    private RecyclerView recyclerView;

    /**
     * Package-private, as are bannerViewPager and qrCodeBase64, so the observers in this package
     * can set them.
     */
    ImageView qrCodeImage;

    BannerViewPager bannerViewPager;

    private TextView titleText;

    private TextView contentText;

    private RelativeLayout shareImgLayout;

    String qrCodeBase64;

    CommonShareDialog.CommonBottomDialogAdapter shareAdapter = new CommonShareDialog.CommonBottomDialogAdapter(this);

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initParams() {
        super.initParams();
        shareInfo = getIntent().getParcelableExtra("shareInfo");
    }

    @Override
    protected void initView(Bundle bundle) {
        hideToolBar();
        bannerViewPager = findViewById(R.id.banner);
        recyclerView = findViewById(R.id.recyclerView);
        qrCodeImage = findViewById(R.id.iv_qr_code);
        titleText = findViewById(R.id.tv_title);

        shareImgLayout = findViewById(R.id.rel_share_img);

        contentText = findViewById(R.id.tv_content);
        if (shareInfo != null) {
            titleText.setText(shareInfo.getTitle());
            contentText.setText(shareInfo.getAbstract());

        }

        // Autoplay is off and the indicator hidden; pages arrive later from ShareTemplateObserver.
        bannerViewPager
                .setAdapter(new BannerImageAdapter())
                .setAutoPlay(false)
                .setIndicatorVisibility(View.GONE);

    }

    @Override
    protected void initData(Bundle bundle) {
        // Four columns, so eight share channels fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(shareAdapter);
        List<CommonShareDialog.ShareBean> list = CommonShareDialog.getShareList();
        shareAdapter.addAll(list);
        loadShareTemplates();
        if (shareInfo != null) {
            loadQrCode(shareInfo.getUrl());
        }
    }

    @Override
    protected void registerListener() {
        // FastClickUtils drops rapid repeat taps so one image is rendered per tap.
        shareAdapter.setOnItemClickListener((position, view, bean) -> {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            if (shareInfo != null) {
                shareAsImage(bean);
            }
        });

        findViewById(R.id.img_close).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.public_activity_share_img;
    }

    private void loadShareTemplates() {
        HttpManager.getInstance().getClient().create(UserApi.class)
                .getShareTemplates()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifeHelper.bind(this))
                .subscribe(new ShareTemplateObserver(this));
    }

    private void shareAsImage(CommonShareDialog.ShareBean bean) {
        showLoadV();
        RelativeLayout view = shareImgLayout;
        // The width stays 0 until the layout is measured, and Bitmap.createBitmap throws for a
        // zero size.
        if (view.getWidth() == 0) {
            return;
        }
        // Render the share layout into a PNG and hand its bytes to the observer
        Observable.create(emitter -> {
            // The bitmap matches the layout's size; ARGB_8888 uses 4 bytes per pixel, so 1080x1500
            // needs about 6.5 MB before compression.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // The bytes go out as Object, matching ShareImageObserver's Observer<Object> type.
            emitter.onNext(stream.toByteArray());
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifeHelper.bind(this))
                .subscribe(new ShareImageObserver(this , bean));
    }

    /**
     * Sends the share URL to the server; QrCodeObserver decodes the returned image into
     * qrCodeImage.
     */
    private void loadQrCode(String url) {
        HttpManager.getInstance().getClient().create(UserApi.class).getQrCodeImg(url)
                .subscribeOn(Schedulers.io()).
                unsubscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                as(RxLifeHelper.bind(this))
                .subscribe(new QrCodeObserver(this));
    }

}
