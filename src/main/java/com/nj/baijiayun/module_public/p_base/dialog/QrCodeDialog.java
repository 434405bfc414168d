/*
 * Shows an image loaded from a URL in a dialog. Outside touches are ignored, so it ends through
 * the close button, the back key or dismiss. Long-pressing the image copies the URL through
 * QrLongClickListener. expandCover is an optional step after construction that rearranges the
 * layout and returns the same dialog, so it can be chained before show.
 */
package com.nj.baijiayun.module_public.p_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.nj.baijiayun.basic.utils.ScreenUtils;
import com.nj.baijiayun.imageloader.loader.ImageLoaders;
import com.nj.baijiayun.module_public.R;

public class QrCodeDialog extends Dialog {
    public QrCodeDialog(@NonNull Context context,String coverUrl) {
        super(context, R.style.BasicCommonDialog);
        setContentView(R.layout.public_dialog_show_qrcode);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        findViewById(R.id.iv_close).setOnClickListener(v->dismiss());
        ImageLoaders.newBuilder(context)
                .setScaleType(1)
                .setUrl(coverUrl)
                .into((ImageView) findViewById(R.id.iv_cover));
        // The listener gets this dialog's context and URL, so the copied text is always the URL
        // the image was loaded from.
        findViewById(R.id.iv_cover).setOnLongClickListener(new QrLongClickListener(this,context,coverUrl));
    }

    // Hides the top image and centres the cover inside the dialog.
    public QrCodeDialog expandCover() {
        findViewById(R.id.iv_top).setVisibility(View.GONE);

        View llContent = findViewById(R.id.ll_content);
        View cover = findViewById(R.id.iv_cover);

        // The cast assumes the cover's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) cover.getLayoutParams();
        // A fixed height of 265 dp is converted to pixels for the current screen density.
        coverParams.height = ScreenUtils.dpToPx(265.0F);
        coverParams.bottomMargin = 0;
        coverParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Passing 0 clears the ALIGN_PARENT_BOTTOM rule, leaving only centring to place the cover.
        coverParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0);
        cover.setLayoutParams(coverParams);

        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();
        llParams.topMargin = 0;

        llContent.setLayoutParams(llParams);
        return this;
    }
}
