/*
 * Clickable link span for the privacy protection text. A tap routes through ARouter to
 * "/public/protocol" with protocol set to "user_protect_contract". It draws itself underlined in
 * the main colour.
 */
package com.nj.baijiayun.module_public.fragment;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nj.baijiayun.module_public.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

class ProtectContractSpan extends ClickableSpan {

    /**
     * Read only for its context when drawing, so ProtocolController.bindViews must have run before
     * the span is shown.
     */
    final ProtocolController owner;

    ProtectContractSpan(ProtocolController protocolController) {
        owner = protocolController;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Postcard postcard = ARouter.getInstance().build("/public/protocol");
        postcard.withString("protocol", "user_protect_contract");
        postcard.navigation();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call keeps the default link styling, and the colour and underline below then
        // override it.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(owner.context, R.color.common_main_color));
        ds.setUnderlineText(true);
    }
}
