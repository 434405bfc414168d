/*
 * Stores the QR-code response on ShareImgActivity and shows it as an image. The base64 string is
 * decoded to bytes, and Glide loads them with 6dp rounded corners into the activity's QR image
 * view. The start and failure callbacks do nothing, so a failed request leaves the view as it was.
 */
package com.nj.baijiayun.module_public.ui;

import android.util.Base64;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.imageloader.transformation.RoundedCornersTransformation;
import com.nj.baijiayun.module_common.base.BaseCallback;
import com.nj.baijiayun.module_public.bean.response.QrCodeImgResponse;

class QrCodeObserver extends BaseCallback<QrCodeImgResponse> {
    final ShareImgActivity activity;

    QrCodeObserver(ShareImgActivity activity){
        this.activity = activity;
    }
    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onSuccess(QrCodeImgResponse data) {
        // The raw string is kept on the activity before decoding. For example,
        // "data:image/png;base64,AAAA" splits at the comma, and index 1 gives "AAAA" to
        // Base64.decode.
        activity.qrCodeBase64 = data.getData().getBase64();
        // The payload is a data URI; decode the part after the comma
        Glide.with(activity.getActivity()).load(Base64.decode(activity.qrCodeBase64.split(",")[1] , Base64.DEFAULT))
                .apply(new RequestOptions().transform(new RoundedCornersTransformation(ScreenUtils.dpToPx(6.0F), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(activity.qrCodeImage);
    }
}
