package com.baijiayun.livecore.ppt.smallblackboard;

public class SmallBlackboardView {
}
