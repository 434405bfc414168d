// Stand-in for the vendor network wrapper's callback (not served): the answer or the failure of a call.
package com.baijiahulian.common.networkv2;

public abstract class BJNetCallback {

    public abstract void onFailure(HttpException e);

    public abstract void onResponse(BJResponse response);
}
