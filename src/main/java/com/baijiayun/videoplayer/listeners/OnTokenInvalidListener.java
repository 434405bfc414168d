package com.baijiayun.videoplayer.listeners;

public interface OnTokenInvalidListener {
    interface OnTokenFetchedListener{
        /**
         * called after token fetched.
         * @param newToken new token
         */
        void onTokenFetchSuccess(String newToken);
    }

    /**
     * The implementer fetches a new token for videoId and hands it back through the given
     * listener.
     */
    void onTokenInvalid(long videoId, OnTokenFetchedListener onTokenFetchedListener);
}
