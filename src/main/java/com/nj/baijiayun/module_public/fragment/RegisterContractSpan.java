/*
 * Clickable link span for the registration agreement. A tap routes through ARouter to
 * "/public/protocol" with protocol set to "user_register_contract". It keeps the default
 * ClickableSpan drawing, and the ForegroundColorSpan added by ProtocolController supplies its
 * colour.
 */
package com.nj.baijiayun.module_public.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

class RegisterContractSpan extends ClickableSpan {
    final ProtocolController owner;

    RegisterContractSpan(ProtocolController protocolController) {
        owner = protocolController;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Postcard postcard = ARouter.getInstance().build("/public/protocol");
        postcard.withString("protocol", "user_register_contract");
        postcard.navigation();
    }
}
