package com.baijiayun.groupclassui.window.bottommenu;

/**
 * States of one user's request to speak, from idle through applying to speaking.
 */
public enum SpeakApplyStatus {
    None, //空状态,闲置状态，与取消同一个状态
    Applying,//申请发言中
    Speaking, //发言中
}
