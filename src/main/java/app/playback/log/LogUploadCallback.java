/*
 * Completes one log upload started by LogReporter.uploadPending. On failure it only clears the
 * reporting flag, so pendingLogs stays and is sent again on the next tick. On any response it
 * replaces the sent batch with the backup entries and clears the flag.
 */
package app.playback.log;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.videoplayer.log.BJLog;

public class LogUploadCallback extends BJNetCallback {

    public final LogReporter reporter;

    public LogUploadCallback(LogReporter reporter) {
        this.reporter = reporter;
    }

    @Override public void onFailure(HttpException e) {
        BJLog.e("upload fail");
        LogReporter.setReporting(reporter, false);
    }

    @Override public void onResponse(BJResponse response) {
        try {
            // An empty body is logged as success and anything else as a failure, but either way
            // the finally block discards the batch.
            if (TextUtils.isEmpty(response.getResponseString())) {
                BJLog.d("upload success");
            } else {
                BJLog.e("upload fail" + response.getResponseString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            BJLog.e("report",
                    "upload success "
                            + "logListOfMap.size() "
                            + LogReporter.getPendingLogs(reporter).size()
                            + ",backupLogList= "
                            + LogReporter.getBackupLogs(reporter).size());
            // The order matters: drop the sent batch, promote the backups, empty the backups, then
            // reset the flag so later addLog calls target pendingLogs again.
            LogReporter.getPendingLogs(reporter).clear();
            LogReporter.getPendingLogs(reporter).addAll(LogReporter.getBackupLogs(reporter));
            LogReporter.getBackupLogs(reporter).clear();
            LogReporter.setReporting(reporter, false);
        }
    }
}
