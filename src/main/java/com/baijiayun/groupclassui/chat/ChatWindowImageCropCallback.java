/*
 * Hands one picked photo from the image cropper to the chat window's presenter as an image
 * message, and shows any cropper error as a toast; a result with zero or several photos sends
 * nothing.
 */
package com.baijiayun.groupclassui.chat;

import com.baijiahulian.common.cropperv2.BJCommonImageCropHelper;
import com.baijiahulian.common.cropperv2.model.PhotoInfo;

import java.util.List;

class ChatWindowImageCropCallback implements BJCommonImageCropHelper.OnHandlerResultCallback {
    final ChatWindow chatWindow;

    ChatWindowImageCropCallback(ChatWindow chatWindow) {
        this.chatWindow = chatWindow;
    }

    @Override
    public void onHandlerSuccess(List<PhotoInfo> resultList) {
        if (resultList.size() == 1) {
            chatWindow.chatPresenter.sendImageMessage(resultList.get(0).getPhotoPath());
        }
    }

    @Override
    public void onHandlerFailure(String errorMsg) {
        chatWindow.showToastMessage(errorMsg);
    }
}
