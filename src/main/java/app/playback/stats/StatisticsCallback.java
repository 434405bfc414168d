/*
 * Passes the outcome of a statistics request to the helper's report listener as short text: the
 * failure, success, or the HTTP message and code. Nothing is passed on when no listener is set,
 * though failures are still logged.
 */
package app.playback.stats;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.videoplayer.log.BJLog;

public class StatisticsCallback extends BJNetCallback {

    public final PlayerStatisticsHelper owner;

    public StatisticsCallback(PlayerStatisticsHelper owner) {
        this.owner = owner;
    }

    @Override public void onFailure(HttpException e) {
        BJLog.e("zkw http fail  : ", e.toString());
        if (PlayerStatisticsHelper.getReportListener(owner) != null) {
            PlayerStatisticsHelper.getReportListener(owner).onReport("http fail " + e.toString());
        }
    }

    @Override public void onResponse(BJResponse response) {
        if (PlayerStatisticsHelper.getReportListener(owner) != null) {
            // A response that arrives but is not successful is reported with its message and code,
            // separately from the transport failures handled in onFailure.
            if (response.isSuccessful()) {
                PlayerStatisticsHelper.getReportListener(owner).onReport("http : success");
            }
            else {
                PlayerStatisticsHelper.getReportListener(owner).onReport("http error : message " + response.message()
                        + " code " + response.code());
            }
        }
    }
}
