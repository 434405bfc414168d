package com.baijiayun.lib_push.alipay;

import android.app.Activity;

/**
 * An Alipay order as the server signed it, the activity that pays it and who hears the result.
 */
public class AliPayConfig {

    /** The pay result: the status text and whether it was paid. */
    public interface PayCall {
        void onPayResult(String payStatus, boolean isSuccess);
    }

    /**
     * All three are held as the builder had them; nothing is checked, null included.
     */
    private final Activity activity;
    private final String signedOrder;
    private final PayCall call;

    private AliPayConfig(Builder builder) {
        activity = builder.activity;
        signedOrder = builder.signedOrder;
        call = builder.call;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getSignedOrder() {
        return signedOrder;
    }

    public PayCall getCall() {
        return call;
    }

    public static class Builder {
        private Activity activity;
        private String signedOrder;
        private PayCall call;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setSignedOrder(String signedOrder) {
            this.signedOrder = signedOrder;
            return this;
        }

        public Builder setmCall(PayCall call) {
            this.call = call;
            return this;
        }

        /**
         * AliPayManager calls the callback without a null check, so setmCall must be given before
         * paying.
         */
        public AliPayConfig builder() {
            return new AliPayConfig(this);
        }
    }
}
