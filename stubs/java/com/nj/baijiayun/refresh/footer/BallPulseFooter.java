package com.nj.baijiayun.refresh.footer;

public class BallPulseFooter {
}
