package com.nj.baijiayun.basic.widget;

public class TimeFormatUtil {
}
