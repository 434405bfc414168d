/*
 * Remembers playback positions per video id in a newest-first list of at most 100 entries, saved
 * as JSON in SharedPreferences. The constructor loads the list once. saveProgress and
 * saveProgressNow update and rewrite it, and getSavedPosition reads it. release nulls all state,
 * and the loaded flag then makes later calls return early.
 */
package app.playback.memory;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baijiayun.videoplayer.bean.BreakPointMemoryModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.LinkedList;

/**
 * 记录视频的播放时间记录
 */
public class BreakPointMemory {

    public SharedPreferences   prefs;
    public LinkedList<BreakPointMemoryModel> records;
    /**
     * A reused probe for indexOf: only its videoId is set before each lookup, so matching depends
     * on BreakPointMemoryModel.equals.
     */
    public BreakPointMemoryModel queryModel;
    public Gson gson;
    /**
     * Becomes false after release and guards storeProgress and getSavedPosition.
     */
    public boolean loaded = false;

    public int tailMargin = 5; // 忽略视频尾部，一段秒数的播放时间

    public BreakPointMemory(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("BreakPointMemory", 0);
        gson = new Gson();
        queryModel = new BreakPointMemoryModel(0, 0, 0);
        loadRecords();
    }

    public final void loadRecords() {
        String infos = prefs.getString("BreakPointMemoryInfo", null);
        if (TextUtils.isEmpty(infos)) {
            records = new LinkedList<>();
        } else {
            try {
                Type listType = new BreakPointListType(this).getType();
                records = gson.fromJson(infos, listType);
            } catch (Exception e) {
                e.printStackTrace();
                // Unparseable stored JSON makes history start empty; the stored value stays until
                // the next save overwrites it.
                records = new LinkedList<>();
            }
        }
        loaded = true;
    }

    public void saveProgressNow(long videoId, int position, int duration) {
        storeProgress(videoId, position, duration, true);
    }

    public void release() {
        loaded        = false;
        gson          = null;
        records       = null;
        queryModel    = null;
        prefs         = null;
    }

    public void storeProgress(long videoId, int position, int duration, boolean applyNow) {
        // Saves that are not forced proceed only when position is a multiple of 5 or within
        // tailMargin of the end; with duration 100, position 12 returns while 15 and 96 proceed.
        if (videoId <= 0 || !loaded || duration == 0 || (position + tailMargin < duration && !applyNow && (position) % 5 != 0)) {
            return;
        }

        queryModel.videoId = videoId;
        int index = records.indexOf(queryModel);
        if (index < 0 && position + tailMargin >= duration) {
            // 没有记录且已到视频尾部时，不保存记录
            return;
        }

        BreakPointMemoryModel model;
        if (index < 0) {
            model = new BreakPointMemoryModel(videoId, position, duration);
        } else {
            model = records.remove(index);
            model.pos = position;
            model.duration = duration;
        }

        // An existing record near the end is removed and not re-added, so the video starts from 0
        // next time; with duration 100, position 96 drops the record and 95 keeps it.
        if (position + tailMargin <= duration) {
            //添加记录，必须在header位置
            records.addFirst(model);
        }

        //不能大于100
        if (records.size() > 100) {
            // At most one entry is added per call, so removing the oldest one keeps the list at
            // 100.
            records.removeLast();
        }

        // The whole list is rewritten on every save, and apply() writes asynchronously.
        prefs.edit().putString("BreakPointMemoryInfo", gson.toJson(records)).apply();
    }


    public void saveProgress(long videoId, int position, int duration) {
        storeProgress(videoId, position, duration, false);
    }

    /**
     * Returns 0 after release or when the video has no record.
     */
    public int getSavedPosition(long videoId) {
        if (!loaded) return 0;

        queryModel.videoId = videoId;
        int index = records.indexOf(queryModel);

        if (index < 0) return 0;
        return records.get(index).pos;
    }
}
