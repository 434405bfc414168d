/*
 * Timer task that, on each run, stores the player's current position as the play end time and
 * sends a "normal" statistics report spanning the begin and end times, all through
 * PlayerStatisticsHelper's static accessors.
 */
package app.playback.stats;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {

    public final PlayerStatisticsHelper owner;

    public ProgressTimerTask(PlayerStatisticsHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PlayerStatisticsHelper.setPlayEndTime(owner, PlayerStatisticsHelper.getPlayer(owner).getCurrentPosition());
        PlayerStatisticsHelper.report(owner, "normal", PlayerStatisticsHelper.getPlayBeginTime(owner), PlayerStatisticsHelper.getPlayEndTime(owner));
    }
}
