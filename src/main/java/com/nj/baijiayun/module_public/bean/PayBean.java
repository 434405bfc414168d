package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A pay request's answer: the payment number and what the pay SDK takes (a signed order for Alipay,
 * a JSON object for WeChat).
 */
public class PayBean {
    @SerializedName("payment_number")
    private String paymentNumber;
    /**
     * This is a string in both cases. For WeChat it holds JSON that must be parsed before the SDK
     * takes it.
     */
    private String response;

    public String getPaymentNumber() {
        return paymentNumber;
    }

    /**
     * The payment number is settable so a later pay request can carry it.
     */
    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public String getResponse() {
        return response;
    }
}
