package com.baijiayun.videoplayer.ui.activity;

/**
 * The screen a presenter reports to (see BasePresenter.setRouter).
 */
public interface PBRoomRouterListener {
}
