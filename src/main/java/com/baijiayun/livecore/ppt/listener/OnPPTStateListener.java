package com.baijiayun.livecore.ppt.listener;

/** Hears whether a board page operation worked. */
public interface OnPPTStateListener {

    /**
     * Reports an operation that worked, with a code and a readable message.
     */
    void onSuccess(int code, String successMessage);

    /**
     * The failing counterpart of onSuccess, also with a code and a message.
     */
    void onError(int code, String errorMessage);
}
