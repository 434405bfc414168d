package com.nj.baijiayun.refresh.header;

public class WaterDropHeader {
}
