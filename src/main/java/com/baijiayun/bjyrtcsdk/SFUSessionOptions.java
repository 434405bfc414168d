/*
 * Plain option holder for a session: area, user number, signal server URL, report period, server
 * preference strings, simulcast, keyframe interval and auto-switch settings. Unset string options
 * stay null and the report period stays 0 until a setter runs. The only derived output is a JSON
 * object that wraps the excluded-server string under the key "exclude".
 */
package com.baijiayun.bjyrtcsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SFUSessionOptions {
    private String Area;
    private String UserNumber;
    @Deprecated
    private String MediaServer;
    private String SignalServerUrl;
    /**
     * Left at 0 unless setReportPeriod is called; no range is enforced.
     */
    private int mReportPeriod;

    private String ExcludedServerList;
    private String PreferedServerList;

    /**
     * Simulcast is off and auto-switching is on by default; the keyframe interval defaults to
     * 2000, and the setter accepts any int.
     */
    private boolean SimulcastEnabled = false;
    private int KeyframeInterval = 2000;
    private boolean AutoSwitchEnabled = true;
    /**
     * Kept as one unparsed string, null until set.
     */
    private String AutoSwitchThresholds;


    /**
     * Only the signal server URL gets a default; every other string option starts as null.
     */
    public SFUSessionOptions() {
        // signal server
        SignalServerUrl = "wss://signal.example:3010";
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getMediaServer() {
        return MediaServer;
    }

    public void setMediaServer(String mediaServer) {
        MediaServer = mediaServer;
    }

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String userNumber) {
        UserNumber = userNumber;
    }

    public String getSignalServerUrl() {
        return SignalServerUrl;
    }

    public void setSignalServerUrl(String signalServerUrl) {
        SignalServerUrl = signalServerUrl;
    }

    public String getExcludedServerList() {
        return ExcludedServerList;
    }

    public void setExcludedServerList(String excludedServerList) {
        ExcludedServerList = excludedServerList;
    }

    public boolean isSimulcastEnabled() {
        return SimulcastEnabled;
    }

    public void setSimulcastEnabled(boolean simulcastEnabled) {
        SimulcastEnabled = simulcastEnabled;
    }

    public int getKeyframeInterval() {
        return KeyframeInterval;
    }

    public void setKeyframeInterval(int keyframeInterval) {
        KeyframeInterval = keyframeInterval;
    }

    public boolean isAutoSwitchEnabled() {
        return AutoSwitchEnabled;
    }

    public void setAutoSwitchEnabled(boolean autoSwitchEnabled) {
        AutoSwitchEnabled = autoSwitchEnabled;
    }

    public String getAutoSwitchThresholds() {
        return AutoSwitchThresholds;
    }

    public void setAutoSwitchThresholds(String autoSwitchThresholds) {
        AutoSwitchThresholds = autoSwitchThresholds;
    }

    public void setReportPeriod(int reportPeriod) {
        mReportPeriod = reportPeriod;
    }

    public int getReportPeriod() {
        return this.mReportPeriod;
    }

    public JSONObject getMediaServerJSONObject() {
        JSONObject object = new JSONObject();
        JSONArray prefereArray = new JSONArray();
        JSONArray excludedArray = new JSONArray();
        // The whole excluded-list string becomes a single array element; it is not split into
        // separate servers.
        excludedArray.put(ExcludedServerList);
        // If put throws, the exception is only printed and the object comes back without the
        // "exclude" key.
        try {
            object.put("exclude",excludedArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
