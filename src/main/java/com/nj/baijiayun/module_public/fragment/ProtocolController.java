/*
 * Manages the agreement checkbox and the protocol text under a login form. bindViews must be
 * called first, since it sets the context and views that both other public methods use.
 * setupProtocolText makes the protect and register wording clickable. checkProtocolAccepted gates
 * an action on the checkbox and shows a toast when it is unchecked.
 */
package com.nj.baijiayun.module_public.fragment;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.utils.ToastUtils;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.TagDrawableHelper;

public class ProtocolController {
    /**
     * Package-private so the span classes can read it for colours.
     */
    Context context;
    private CheckBox cbProtocol;
    private TextView tvProtocol;

    private boolean isProtocolChecked() {
        return cbProtocol.isChecked();
    }

    public void setupProtocolText() {
        // The first pass builds the span from the full agreement text, with the protect wording
        // carrying a ProtectContractSpan.
        SpannableString span = TagDrawableHelper.buildSpan(context.getString(R.string.public_login_protocol),
                context.getString(R.string.public_login_protect_protocol),
                new ProtectContractSpan(this));
        // Adds the register link to the same span, with a ForegroundColorSpan, because
        // RegisterContractSpan sets no colour of its own.
        TagDrawableHelper.applySpan(span,
                context.getString(R.string.public_login_protocol),
                context.getString(R.string.public_login_register_protocol),
                new RegisterContractSpan(this),
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_main_color)));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(span);
    }

    public void bindViews(View view) {
        context = view.getContext();
        cbProtocol = view.findViewById(R.id.cb_protocol);
        tvProtocol = view.findViewById(R.id.tv_protocol);
    }

    /**
     * Returns the checkbox state and only shows the toast when it is false, so callers just stop
     * on false.
     */
    public boolean checkProtocolAccepted(){
        boolean accepted = isProtocolChecked();
        if (!accepted) {
            ToastUtils.show(context, "你需要同意用户注册协议和隐私保护协议");
        }
        return accepted;
    }
}
