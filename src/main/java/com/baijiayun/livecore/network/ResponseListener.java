package com.baijiayun.livecore.network;

/** The model class a message type is parsed into, and who gets it. */
public class ResponseListener {
    /**
     * These are raw types, so the compiler does not check that listener accepts instances of
     * clazz.
     */
    public Class clazz;
    public OnResponseModelListener listener;

    public ResponseListener(Class clazz, OnResponseModelListener listener) {
        this.clazz = clazz;
        this.listener = listener;
    }
}
