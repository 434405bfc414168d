package com.nj.baijiayun.module_public.fragment;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import f.a.a.a.d.a_2;

/**
 * Clickable link for the "user_register_contract" protocol. It sets no draw state of its own, so
 * styling comes from the ForegroundColorSpan applied alongside it.
 */
class RegisterContractSpan extends ClickableSpan {
    final ProtocolController owner;

    RegisterContractSpan(ProtocolController protocolController) {
        owner = protocolController;
    }

    @Override
    public void onClick(@NonNull View widget) {
        a_2 postcard = f.a.a.a.e.a_2.b().a("/public/protocol");
        postcard.a("protocol", "user_register_contract");
        postcard.s();
    }
}
