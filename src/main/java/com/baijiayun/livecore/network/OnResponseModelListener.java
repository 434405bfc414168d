package com.baijiayun.livecore.network;

/** Gets the parsed model of each frame of one message type. */
public interface OnResponseModelListener<T> {
    /**
     * The model arrives already cast to whatever class its message type was registered with.
     */
    void onResponseModel(T model);
}
