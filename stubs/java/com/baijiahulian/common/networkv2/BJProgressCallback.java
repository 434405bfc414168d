// Stand-in for the vendor network wrapper's upload callback (not served): also told the bytes sent.
package com.baijiahulian.common.networkv2;

public abstract class BJProgressCallback extends BJNetCallback {

    public abstract void onProgress(long currentBytes, long totalBytes);
}
