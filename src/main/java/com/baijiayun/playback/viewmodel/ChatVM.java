/*
 * Declares a chat view model contract: messages read by position and count, an expression map set
 * from a model list, a message pool size setting, teardown, and an Observable of message lists for
 * change notification.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.imodels.IMessageModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface ChatVM {

    void destroy();

    HashMap<String, String> getExpressions();

    IMessageModel getMessage(int position);

    int getMessageCount();

    void setExpressions(List<LPExpressionModel> expressionModelList);

    void setMessagePoolSize(int size);

    Observable<List<IMessageModel>> getObservableOfNotifyDataChange();
}
