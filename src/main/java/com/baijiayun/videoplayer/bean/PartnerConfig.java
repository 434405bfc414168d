/*
 * Partner settings filled by Gson. The typed getters read only mobileConfig, so mergeConfig must
 * run first for android_config values to take effect; each getter returns a default (false, 0, "")
 * when the map or key is absent.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerConfig {
    @SerializedName("mobile_config")
    public HashMap<String, Object> mobileConfig; //合作商通过配置下发的配置，由于不同合作商配置key可以指定不同名称，索引由合作商决定，目前仅支持Android手机的config
    @SerializedName("android_config")
    public HashMap<String, Object> androidConfig; //合作商统一下发的通用Android配置，这个将覆盖mobile_config中相同的配置值
    @SerializedName("cdn_host_fallbacks")
    public List<String> cdnHostFallbacks; // 合作商备用线路列表
    @SerializedName("cdn_host_default")
    public String cdnHostDefault; // 合作商默认线路
    @SerializedName("enable_playback_quiz_and_answer") //判断是否是题目类型
    public int enablePlaybackQuizAndAnswer;
    @SerializedName("enable_playback_question_answer") //通知是Android版本是否支持简答题显示
    public int enablePlaybackQuestionAnswer;

    public PartnerConfig() {

    }

    /**
     * True only for a Boolean true value; a missing key, a null map or a non-Boolean value such as
     * the string "true" gives false.
     */
    public boolean getBoolConfig(String key) {
        if (mobileConfig != null && mobileConfig.get(key) != null && mobileConfig.get(key) instanceof Boolean) {
            return (boolean) mobileConfig.get(key);
        } else {
            return false;
        }
    }

    /**
     * Gson stores JSON numbers in an Object map as Double, which the first branch handles;
     * intValue truncates, so 3.9 becomes 3. Any other type gives 0.
     */
    public int getIntConfig(String key) {
        if (mobileConfig != null && mobileConfig.get(key) != null) {
            if (mobileConfig.get(key) instanceof Double) {
                return ((Double) mobileConfig.get(key)).intValue();
            } else if (mobileConfig.get(key) instanceof Integer) {
                return (int) mobileConfig.get(key);
            }
        }
        return 0;
    }

    /**
     * Converts any non-null value with toString, so a number parsed as Double 5 comes back as
     * "5.0".
     */
    public String getStringConfig(String key) {
        if (mobileConfig != null && mobileConfig.get(key) != null) {
            return mobileConfig.get(key).toString();
        } else {
            return "";
        }
    }

    /**
     * 是否支持题目类型
     */
    public boolean isEnablePlaybackQuizAndAnswer() {
        // Only the value 1 counts as enabled; 0, 2 or an absent field give false.
        return enablePlaybackQuizAndAnswer == 1 ? true : false;
    }

    /**
     * Copies every android_config entry over mobile_config, so on a shared key the Android value
     * wins. Does nothing if either map is null, so android_config alone is never used by the
     * getters.
     */
    public void mergeConfig() {
        if (androidConfig != null && mobileConfig != null) {
            for (Map.Entry<String, Object> entry: androidConfig.entrySet()) {
                mobileConfig.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
