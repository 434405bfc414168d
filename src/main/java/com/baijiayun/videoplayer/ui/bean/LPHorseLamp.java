/*
 * Serializable holder for marquee settings: text, font size, color and opacity.
 */
package com.baijiayun.videoplayer.ui.bean;

import java.io.Serializable;

/**
 * 跑马灯配置
 */
public class LPHorseLamp implements Serializable {
    public String value;

    public LPHorseLamp(String value){
        this.value = value;
    }

    /**
     * The one-argument constructor leaves fontSize at 0 and color null.
     */
    public LPHorseLamp(String value,int fontSize,String color) {
        this.value = value;
        this.fontSize = fontSize;
        this.color = color;
    }

    public int fontSize;
    public String color;
    /**
     * Neither constructor sets opacity, so it stays 0 unless assigned directly.
     */
    public float opacity;

}
