// Stand-in for the JShare SDK's sign-in answer: the platform's token and the account's open id.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponse {
    private final String token;
    private final String openid;

    public AccessTokenInfo(String token, String openid) {
        this.token = token;
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }
}
