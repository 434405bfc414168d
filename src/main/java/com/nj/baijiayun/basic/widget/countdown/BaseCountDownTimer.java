package com.nj.baijiayun.basic.widget.countdown;

public class BaseCountDownTimer {
}
