package com.baijiayun.livecore.ppt.smallblackboard;

public interface IWhiteboardViewCallback {
}
