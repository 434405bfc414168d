package com.baijiayun.livecore;

import android.os.Looper;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.context.LiveRoomImpl;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPGroupItem;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.live.LiveServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Entering rooms of the live stand-in server, and waiting for the room's background work.
 */
public final class LiveTestSupport {
    /**
     * The room the seed join codes lead to; tests compare getRoomId against it, though a group
     * code enters a different room.
     */
    public static final long ROOM_ID = 900001L;

    private LiveTestSupport() {
    }

    /** What a launch listener heard. */
    public static final class Launch implements LPLaunchListener {
        public LiveRoom room;
        public LPError error;
        public int steps;

        @Override
        public void onLaunchSteps(int step, int totalStep) {
            // Keeps the total step count, not the current step; a successful entry by id reports 4
            // in all.
            steps = totalStep;
        }

        @Override
        public void onLaunchError(LPError error) {
            this.error = error;
        }

        @Override
        public void onLaunchSuccess(LiveRoom liveRoom) {
            room = liveRoom;
        }
    }

    /** The stand-in server, started over with its seed data. */
    public static LiveServer freshServer() {
        LiveServer server = LiveServer.start();
        // Reset comes before every test, so a kicked student or a deleted document from one test
        // is not still so in the next.
        server.reset();
        return server;
    }

    /** Enters room 900001 with a join code (stu1101 student, tea1101 teacher, ast1101 assistant). */
    public static LiveRoomImpl enter(String code, String name) throws InterruptedException {
        // The server only has to be running here; entering does not reset it.
        LiveServer.start();
        LiveRoomImpl room = new LiveRoomImpl(RuntimeEnvironment.getApplication());
        Launch launch = new Launch();
        room.enterRoomByCode(code, name, launch);
        // Waits for either outcome, so a refusal ends the wait at once instead of running into the
        // thirty-second timeout.
        idleUntil(() -> launch.room != null || launch.error != null, "entering with " + code);
        if (launch.error != null) {
            throw new AssertionError("launch failed: " + launch.error.getCode() + " " + launch.error.getMessage());
        }
        return room;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds (entering a room on a loaded machine takes long). */
    public static void idleUntil(BooleanSupplier condition, Object state) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // Robolectric runs work posted to the main looper only when it is idled; without this,
            // listeners posted there would never fire.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Gives the room's worker threads time to answer between idles instead of spinning.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out: " + state);
    }

    /**
     * The room's groups, id to member names. The room's worker thread changes its live group list as it
     * is read (ConcurrentModificationException, or a slot not filled yet): such a read is made again.
     */
    public static Map<Integer, List<String>> groups(OnlineUserVM users) {
        // A failed pass starts over with an empty map, so no group's names are counted twice.
        while (true) {
            try {
                Map<Integer, List<String>> groups = new LinkedHashMap<>();
                for (LPGroupItem group : users.getGroupList()) {
                    // Entries with the same id are merged into one name list.
                    List<String> names = groups.computeIfAbsent(group.id, id -> new ArrayList<>());
                    for (LPUserModel user : group.userModelList) {
                        names.add(user.getName());
                    }
                }
                return groups;
            } catch (RuntimeException e) {
                Thread.yield();
            }
        }
    }
}
