/*
 * Pairs the chat view's refresh callbacks with the calls the view makes on its presenter. The
 * presenter reports list changes by row index so the view can update single rows, or it refreshes
 * everything through notifyMessageDataSetChange.
 */
package com.baijiayun.groupclassui.chat;

import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.Map;

public interface IChatContract {
    interface View {
        void notifyOnlineUserCountChange();

        void notifyMessageDataSetChange();

        /**
         * ChatPresenter passes true for the user's own messages, join/leave notices and local
         * image placeholders.
         */
        void notifyMessageItemInsert(int index, boolean shouldScrollToBottom);

        void notifyMessageItemRemove(int index);

        void notifyTranslateMessage(LPMessageTranslateModel translateModel);

        void notifyForbidStatus(boolean isForbid);
    }

    interface Presenter extends BasePresenter {
        Map<String, String> getExpressions();

        Map<String, String> getExpressionNames();

        int getRecallStatus(IMessageModel message);

        void reCallMessage(IMessageModel message);

        void sendTranslateMessage(String string, String from, String to, String content, String type, String identify);
    }

}
