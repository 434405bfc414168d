package com.baijiayun.player;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the engine's live players and the app context handed to the native layer; moveView and
 * restoreView track, in each player's isMove, whether its view was moved for playing.
 */
public class TeaPlayerManager {

    private static final TeaPlayerManager instance = new TeaPlayerManager();

    /**
     * Copy-on-write, so the list can be iterated while players are added or removed. getPlayerList
     * hands out this live list, not a copy.
     */
    private final List<BJYInternalMediaPlayer> players = new CopyOnWriteArrayList<>();
    private Context context;

    public static TeaPlayerManager getInstance() {
        return instance;
    }

    public void addPlayer(BJYInternalMediaPlayer player) {
        // A player already kept is not added twice.
        if (!players.contains(player)) {
            players.add(player);
        }
    }

    public void removePlayer(BJYInternalMediaPlayer player) {
        players.remove(player);
    }

    public List<BJYInternalMediaPlayer> getPlayerList() {
        return players;
    }

    public int getPlayerCount() {
        return players.size();
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Keeps the application context when there is one, so this singleton does not hold an
        // Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void moveView(BJYInternalMediaPlayer player) {
        // isMove is 1 while the view is moved and 0 otherwise.
        player.isMove = 1;
    }

    public void restoreView(BJYInternalMediaPlayer player) {
        player.isMove = 0;
    }

    public void resetMoveState(BJYInternalMediaPlayer player) {
        player.isMove = 0;
    }
}
