/*
 * Pairs a playback speed multiplier with its descriptive label.
 */
package com.baijiayun.videoplayer.ui.bean;

public class Rate {
    public String rateDescription;
    public float rate;

    public Rate(String rateDescription, float rate) {
        this.rateDescription = rateDescription;
        this.rate = rate;
    }
}
