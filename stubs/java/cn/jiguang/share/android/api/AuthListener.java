// Stand-in for the JShare SDK's sign-in callback.
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponse;

public interface AuthListener {
    void onComplete(Platform platform, int action, BaseResponse data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
