package com.nj.baijiayun.module_public.helper;

/**
 * A running SMS-code countdown.
 */
public interface CountDown {
    /**
     * Stops at once and puts the view back as it was.
     */
    void cancel();
}
