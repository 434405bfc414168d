// Stand-in for the JShare SDK's answer base class.
package cn.jiguang.share.android.model;

public class BaseResponse {
}
