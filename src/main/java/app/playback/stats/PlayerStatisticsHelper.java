/*
 * Turns player events and status changes into playback statistics reports, each sent as a URL
 * through StatisticsClient. The player passes each event code to onPlayerEvent, which updates the
 * shared position, timing and flag fields and calls reportEvent. reportEvent builds the per-event
 * parameters; sendReport adds video, user and client data, advances playBeginTime and sends the
 * request. A Timer runs ProgressTimerTask with this helper: it is started on play, block end or
 * seek, and stopped on pause, block, stop, error or completion. Reports go out only when a
 * videoItem has been set and networkType, which is read on the started event, is at least 2.
 */
package app.playback.stats;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.NetUtils;
import com.baijiayun.videoplayer.util.Utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

/**
 * 播放器统计上报器，将播放器的事件转化为上报事件
 */
public class PlayerStatisticsHelper {

    public StatisticsClient httpClient;
    public IPlayer player;
    public Context context;
    public VideoItem videoItem;

    /**
     * Position range of the segment being reported: playBeginTime is where it began and
     * playEndTime is the latest position read from the player or an event bundle. sendReport
     * copies end into begin after each sent report, so consecutive reports cover adjacent ranges.
     */
    public long playBeginTime = 0;
    public long playEndTime = 0;
    /**
     * Wall-clock time of the prepared event; the first started event subtracts it to get the
     * first-play wait.
     */
    public long startTimeMillis = 0;
    /**
     * Wall-clock time when buffering began during playback; the -99011 branch subtracts it to get
     * externTime.
     */
    public long blockStartTime = 0;
    /**
     * Sent as waittime only with firstplaywait and blockend reports, while externTime is sent only
     * with blockend.
     */
    public long waitTime;
    public long externTime;
    public float speed = 1.0f;
    public String fileType = "";
    public String cdn;
    public int definitionType;
    public long fileSize;
    public int clientType = 3;//clientype
    /**
     * Set only on the started event; while it stays below 2, including its initial 0, sendReport
     * sends nothing.
     */
    public int networkType;//network type
    /**
     * Used as both the delay and the period of the report timer once multiplied by 1000.
     */
    public int reportInterval = 120;//second
    /**
     * Gates the block and block-end reports, so buffering while not marked as playing is not
     * reported.
     */
    public boolean playing = false;
    public boolean firstPlay = true;
    /**
     * seeking marks that a flagged seek has started. seekPending is set by markSeekPending and is
     * required by both the seek-start and the seek-report branches, so seeks the caller did not
     * flag are ignored.
     */
    public boolean seeking = false;
    public boolean seekPending = false;
    /**
     * When false, the next started event only sets it back to true and sends no play report;
     * setDefinitionAndSize clears it.
     */
    public boolean resumed = true;
    /**
     * Replaced with a fresh value by setVideo, then by any uuid parsed from the data-source path.
     */
    public String uuid = null;
    public int contentType = 0;
    public int seekPosition = 0;// 上报seek时候的具体位置
    public OnPlayerReportListener reportListener;
    public String userName;
    public String userNumber;
    public Timer reportTimer = null;
    public boolean isOnline = true;

    public PlayerStatisticsHelper() {
        httpClient = new StatisticsClient();
    }

    /**
     * Static accessors that let code holding a helper read and write its fields; report forwards
     * to reportEvent unchanged.
     */
    public static long getPlayEndTime(PlayerStatisticsHelper helper) {
        return helper.playEndTime;
    }

    public static IPlayer getPlayer(PlayerStatisticsHelper helper) {
        return helper.player;
    }

    public static long getPlayBeginTime(PlayerStatisticsHelper helper) {
        return helper.playBeginTime;
    }

    public static OnPlayerReportListener getReportListener(PlayerStatisticsHelper helper) {
        return helper.reportListener;
    }

    public static long setPlayEndTime(PlayerStatisticsHelper helper, long playEndTime) {
        helper.playEndTime = playEndTime;
        return playEndTime;
    }

    public static void report(PlayerStatisticsHelper helper, String event, long beginTime, long endTime) {
        helper.reportEvent(event, beginTime, endTime);
    }

    /**
     * Keeps the application context rather than the one passed, and gives the client a user agent
     * built from the passed context. The started-event branch passes this stored context to the
     * network-type lookup.
     */
    public void attach(Context context) {
        this.context = context.getApplicationContext();
        httpClient.setUserAgent(PBUtils.getUAString(context));
    }

    public void setPlayer(IPlayer player) {
        this.player = player;
    }

    public void setUser(String userName, String userNumber) {
        this.userName = userName;
        this.userNumber = userNumber;
    }

    public final String getReportBaseUrl() {
        if ("www".equals(BJYPlayerSDK.customAPIPrefix)) {
            return BJYPlayerSDK.DEPLOY_TYPE == PBConstants.LPDeployType.Product
                    ? "https://click.".concat(BJYPlayerSDK.customEnvironmentSuffix)
                    : "https://test-click.".concat(BJYPlayerSDK.customEnvironmentSuffix);
        } else if (BJYPlayerSDK.customAPIPrefix.endsWith("www")) {
            String url = "https://" + BJYPlayerSDK.customAPIPrefix;
            url = url.substring(0, url.lastIndexOf("www")).concat("click.").concat(BJYPlayerSDK.customEnvironmentSuffix);
            return url;
        } else {
            return "https://click.".concat(BJYPlayerSDK.customEnvironmentSuffix);
        }
    }

    /**
     * Resets the per-video report data: a new uuid, the video's report interval, definition, CDN
     * and size. The new interval only affects the next startReportTimer, not a timer that is
     * already running.
     */
    public void setVideo(String path, VideoItem videoItem, VideoDefinition videoDefinition, String cdn, long fileSize) {
        this.videoItem = videoItem;
        this.setReportInterval(videoItem.reportInterval);
        this.definitionType = videoDefinition.getType();
        this.cdn = cdn;
        this.fileSize = fileSize;
        uuid = Utils.getUUID();
        this.parseFileType(path);
    }

    /**
     * Cancelling the timer prevents further scheduled runs of ProgressTimerTask on this helper.
     */
    public void release() {
        this.httpClient.release();
        this.httpClient = null;
        this.player = null;
        this.stopReportTimer();
        this.context = null;
    }

    public final void startReportTimer() {
        // already started
        if (reportTimer != null) {
            return;
        }

        // A cancelled Timer cannot be scheduled again, so each start creates a new one. With the
        // default 120, the first run comes after 120000 ms and then every 120000 ms. The interval
        // must be positive, because Timer rejects a period of zero or less.
        reportTimer = new Timer();
        reportTimer.schedule(new ProgressTimerTask(this), reportInterval * 1000, reportInterval * 1000);
    }

    public final void stopReportTimer() {
        if (reportTimer != null) {
            reportTimer.cancel();
            reportTimer = null;
        }
    }

    public void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }

    /**
     * playing=false means the next -99011 event sets playing again without a blockend report.
     * resumed=false makes the next started event silent.
     */
    public void setDefinitionAndSize(int type, long fileSize) {
        this.definitionType = type;
        this.fileSize = fileSize;
        this.playing = false;
        this.resumed = false;
    }

    /**
     * Must be called before the seek starts for it to be reported, because the seek-start branch
     * returns early without this flag.
     */
    public void markSeekPending() {
        this.seekPending = true;
    }

    /**
     * fileType changes only if the path has an extension. playing=false keeps the next -99011
     * event from producing a blockend report.
     */
    public void setUrlAndCdn(String path, String cdn) {
        this.parseFileType(path);
        this.cdn = cdn;
        this.playing = false;
    }

    /**
     * Handles only the listed event codes and ignores the rest. Each reporting branch records
     * playEndTime first, because reportEvent is passed the current begin and end.
     */
    public void onPlayerEvent(int eventCode, Bundle bundle) {

        switch (eventCode) {

            // playback speed changed
            case -99053:
                speed = bundle.getFloat("float_data");
                break;

            // prepared
            case -99018:
                // Start point for the firstplaywait measurement on the first started event.
                startTimeMillis = System.currentTimeMillis();
                break;

            // playback completed
            case -99016:
                playEndTime = player.getCurrentPosition();
                // After the final segment is reported, playBeginTime is reset to 0 so a replay is
                // measured from the start. This overrides the copy that sendReport made.
                reportEvent("endplay", playBeginTime, playEndTime);
                playBeginTime = 0;
                stopReportTimer();
                break;

            // seek started
            case -99013:
                // Seeks not flagged through markSeekPending return here, leaving the timer and
                // flags unchanged.
                if (!seekPending) {
                    return;
                }
                // The position before the seek closes the segment that the later seek report will
                // carry.
                playEndTime = player.getCurrentPosition();
                stopReportTimer();
                playing = false;
                seeking = true;
                break;

            // Ends a block if one was in progress and completes a pending seek; either way
            // playback is then marked as running. Block length is wall-clock time: buffering that
            // began at 10000 ms with this event at 12500 ms gives 2500, sent as both extern and
            // waittime.
            case -99011:
                if (playing) {
                    externTime = System.currentTimeMillis() - blockStartTime;
                    playEndTime = player.getCurrentPosition();
                    waitTime = externTime;
                    reportEvent("blockend", playBeginTime, playEndTime);
                    startReportTimer();
                }

                //seek
                if (seeking && seekPending) {
                    // Example: playing from 30000, with a seek started at 45000 to 90000. The seek
                    // report covers 30000 to 45000 with duration 15000 and seekto 90000.
                    // playBeginTime then becomes 90000, not the 45000 that sendReport set.
                    seekPosition = player.getCurrentPosition();
                    reportEvent("seek", playBeginTime, playEndTime);
                    playBeginTime = seekPosition;
                    startReportTimer();
                    seeking = false;
                    seekPending = false;
                }
                playing = true;
                break;

            // buffering started
            case -99010:
                // Runs only during playback; the wall-clock start is kept for the matching block
                // end.
                if (playing) {
                    blockStartTime = System.currentTimeMillis();
                    playEndTime = player.getCurrentPosition();
                    reportEvent("block", playBeginTime, playEndTime);
                    stopReportTimer();
                }
                break;

            // stopped
            case -99007:
                playing = false;
                // Uses the last stored playEndTime rather than reading the player.
                reportEvent("endplay", playBeginTime, playEndTime);
                stopReportTimer();
                break;

            case -99006:
                playEndTime = player.getCurrentPosition();
                reportEvent("play", playBeginTime, playEndTime);
                startReportTimer();
                break;

            // paused
            case -99005:
                // The position comes from the event bundle, not from the player.
                playEndTime = bundle.getInt("int_arg1");
                reportEvent("pause", playBeginTime, playEndTime);
                stopReportTimer();
                playing = false;
                break;

            // started
            case -99004:
                // A false flag swallows exactly one started event.
                if (!resumed) {
                    resumed = true;
                } else {
                    // The end position comes from int_arg2 of the bundle, and negative values are
                    // clamped to 0 for both ends.
                    playEndTime = bundle.getInt("int_arg2");
                    if (playBeginTime < 0) {
                        playBeginTime = 0;
                    }
                    if (playEndTime < 0) {
                        playEndTime = 0;
                    }
                    // Refreshing networkType here is what lets sendReport send at all, because it
                    // requires a value of at least 2.
                    networkType = NetUtils.getNetworkType(context);
                    reportEvent("play", playBeginTime, playEndTime);
                    startReportTimer();
                    // If sent, the play report above has already moved playBeginTime to
                    // playEndTime, so firstplaywait carries a zero-length range with the wait in
                    // waittime. It is reported only once per helper, because nothing sets
                    // firstPlay back to true.
                    if (firstPlay) {
                        waitTime = System.currentTimeMillis() - startTimeMillis;
                        reportEvent("firstplaywait", playBeginTime, playEndTime);
                    }
                    firstPlay = false;
                }
                break;

            // data source set
            case -99001:
                // Replaces the uuid from setVideo with one found in the data-source path, when
                // there is one.
                parseUuid(bundle.getString("string_data"));
                break;

            default:
                break;
        }
    }

    /**
     * The last "uuid=" wins. A match at index 0 is ignored. If the match sits at the very end,
     * uuid becomes an empty string.
     */
    public final void parseUuid(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        int first = path.lastIndexOf("uuid=");
        // Example: "/v.mp4?uuid=42" has its match at index 7, so the substring from 12 gives uuid
        // "42".
        if (first > 0) {
            try {
                uuid = path.substring(first + 5);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    public void onStatusChanged(PlayerStatus status) {
        // Only the error status is acted on; it closes the segment with a playerror report using
        // the last stored playEndTime.
        if (status == PlayerStatus.STATE_ERROR) {
            playing = false;
            reportEvent("playerror", playBeginTime, playEndTime);
            stopReportTimer();
        }
    }

    public void setReportListener(OnPlayerReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Builds the parameters common to all events; duration is end minus begin, so begin 30000 and
     * end 45000 give 15000. Extra keys depend on the event name, which is compared
     * case-insensitively.
     */
    public final void reportEvent(String event, long beginTime, long endTime) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("uuid", uuid);
        paramMap.put("type", "video_vod");
        paramMap.put("event", event);
        paramMap.put("playbegintime", String.valueOf(beginTime));
        paramMap.put("playendtime", String.valueOf(endTime));
        paramMap.put("duration", String.valueOf(endTime - beginTime));
        paramMap.put("cdn", cdn);
        paramMap.put("net", String.valueOf(mapNetworkType(networkType)));
        paramMap.put("resolution", getDefinitionName(definitionType));
        paramMap.put("playfiletype", String.valueOf(fileType));
        paramMap.put("filesize", String.valueOf(fileSize));
        paramMap.put("contenttype", Integer.toString(contentType));
        paramMap.put("speedup", String.valueOf(speed));
        if (event.equalsIgnoreCase("blockend")) {
            paramMap.put("extern", String.valueOf(externTime));
        }
        if (event.equalsIgnoreCase("firstplaywait") || event.equalsIgnoreCase("blockend")) {
            paramMap.put("waittime", String.valueOf(waitTime));
        }
        if (event.equalsIgnoreCase("seek")) {
            paramMap.put("seekto", String.valueOf(seekPosition));
        }
        sendReport(event, paramMap);
    }

    public final void sendReport(String event, HashMap<String, String> paramMap) {
        // Sends only when a video is set and networkType is at least 2; otherwise the event is
        // dropped and playBeginTime is not advanced. totaltime is cast to long before multiplying,
        // so the multiplication by 1000 does not overflow int.
        if (videoItem != null && networkType >= 2) {
            paramMap.put("clientype", String.valueOf(clientType));
            paramMap.put("partner_id", String.valueOf(videoItem.videoInfo.partnerId));
            paramMap.put("totaltime", String.valueOf(((long) videoItem.duration) * 1000));
            paramMap.put("fid", String.valueOf(videoItem.videoId));
            paramMap.put("guid", String.valueOf(videoItem.guid));
            paramMap.put("version", "2.3.6");
            paramMap.put("user_name", userName);
            paramMap.put("user_number", String.valueOf(userNumber));
            paramMap.put("is_online_video", isOnline ? "1" : "0");
            // Moving begin to end makes the next report start where this one stopped.
            playBeginTime = playEndTime;

            if (reportListener != null) {
                reportListener.onReport("Event = " + event + ":");
                reportListener.onReport(paramMap.toString());
            }

            // The URL is the base, then "/gs.gif", "?" and the query string; the callback is given
            // this helper.
            String url = buildUrl(getReportBaseUrl() + "/gs.gif", toQueryString(paramMap));
            BJLog.d("PlayerStatisticsHelper", "onEvent " + event);
            httpClient.requestStatistics(url, new StatisticsCallback(this));
        }
    }

    /**
     * Joins entries as key=value with "&" only between entries, in HashMap iteration order, which
     * is unspecified. Keys are not encoded. Null or empty values give "key=", and other values are
     * URL-encoded, so "x y" becomes "x+y".
     */
    public final String toQueryString(HashMap<String, String> paramMap) {
        Set<Map.Entry<String, String>> entries = paramMap.entrySet();
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.append(entry.getKey());
                builder.append("=");
                String value = entry.getValue();
                builder.append(TextUtils.isEmpty(value) ? "" : URLEncoder.encode(value));
                if (iterator.hasNext()) {
                    builder.append("&");
                }
            } else {
                break;
            }
        }
        return builder.toString();
    }

    public final String buildUrl(String urlPart, String paramsPart) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(urlPart);
        stringBuilder.append("?");
        stringBuilder.append(paramsPart);
        return stringBuilder.toString();
    }

    /**
     * Any type not listed, including 0 and 1, maps to 0.
     */
    public final int mapNetworkType(int type) {
        int netType;
        if (type == 3) {
            netType = 2;
        } else if (type == 2 || type == 4) {
            netType = 3;
        } else if (type == 5) {
            netType = 4;
        } else if (type == 6) {
            netType = 5;
        } else {
            netType = 0;
        }
        return netType;
    }

    /**
     * Any value outside 0 to 4 is reported as "audio".
     */
    public final String getDefinitionName(int def) {
        switch (def) {
            case 0:
                return "std";
            case 1:
                return "high";
            case 2:
                return "super";
            case 3:
                return "720p";
            case 4:
                return "1080p";
            default:
                return "audio";
        }
    }

    /**
     * Takes the text after the last '.' and cuts it at the first '?': "/dir/v.mp4?t=1" gives
     * "mp4". With a null path, no '.', or a '.' only at index 0, fileType keeps its previous
     * value. A '?' right after the dot keeps the whole remainder, because mid must be above 0.
     */
    public final void parseFileType(String path) {
        if (null != path) {
            int index = path.lastIndexOf(".");
            if (index > 0) {
                int mid = path.substring(index + 1).indexOf("?");
                if (mid > 0) {
                    this.fileType = path.substring(index + 1, index + mid + 1);
                } else {
                    this.fileType = path.substring(index + 1);
                }
            }
        }
    }
}
