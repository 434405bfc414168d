/*
 * Keeps the process-wide list of download tasks and stores each task's DownloadModel as JSON in an
 * MMKV store, keyed by videoId. setTargetFolder and then loadDownloadInfo must run before any task
 * is created. Loading moves older disk caches and default-store entries into the store, builds
 * mDataLoader, and rebuilds a DownloadTaskImpl for every saved model that is not cancelled. The
 * newPlaybackDownloadTask and newVideoDownloadTask overloads fetch room or video data on the io
 * scheduler and pick the first available definition from a preference list. They then fill a
 * model, where a playback model gets a linked signal-file model through nextModel, and reuse a
 * matching task or register a new one. GlobalInternalListener is attached to every task made here
 * and writes each model change back to modelList and the store.
 */
package com.baijiayun.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import sdk.core.download.CacheManager;
import sdk.core.download.DefinitionHelper;
import sdk.core.download.DownloadTaskImpl;
import sdk.core.download.InternalDownloadListener;

import app.offline.PlayerDataLoader;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.FileType;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.bean.PlayItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.util.NetUtils;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 提供创建新下载任务 或 获取已存在的下载任务 的方法
 * 以及缓存相关的配置
 */
public class DownloadManager {

    /**
     * Key read from the older disk cache; its md5 hex string is also the base file name that
     * isDiskCacheFileExist and deleteDiskCacheFile look for.
     */
    public static final String DEFAULT_CACHE_KEY = "default";
    /**
     * Sub-folder name under which the older disk caches sit, appended either to targetFolder or to
     * the app files directory.
     */
    public static final String CACHE_SUB_FOLDER = "cache_info";
    /**
     * Store ID used whenever loadDownloadInfo or upgrade receives an empty ID.
     */
    public static final String MMKV_BAIJIAYUN = "mmkv_baijiayun";
    /**
     * Definitions are tried in this order and the first one the fetched data offers wins, so when
     * both exist, 720P is chosen over 1080P.
     */
    public List<VideoDefinition> preferredDefinitionList = new ArrayList<>(Arrays.asList(VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P, VideoDefinition.Audio));
    /**
     * One listener instance is shared by all tasks, so every model change funnels through the same
     * modelList and kv.
     */
    public GlobalInternalListener globalInternalListener = new GlobalInternalListener();
    /**
     * Created by loadDownloadInfo; GlobalInternalListener reads and writes it, so it relies on
     * loading having run first.
     */
    public List<DownloadModel> modelList;

    public Context context;
    public CacheManager cacheManager;
    /**
     * Wrapped by Collections.synchronizedList because tasks are added from io threads and read or
     * removed from callers on other threads.
     */
    public List<DownloadTask> taskList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Handed to each task when it is created; replacing it through setExecutorService affects only
     * tasks created afterwards.
     */
    public ExecutorService defaultThreadPool = Executors.newCachedThreadPool();
    /**
     * Built in loadDownloadInfo; both task-creation paths call it directly, so they need loading
     * to have run.
     */
    public PlayerDataLoader mDataLoader;
    public String targetFolder;
    public OnNetChangeListener onNetChangeListener;
    public NetChangeReceiver netChangeReceiver;
    public MMKV kv;
    /**
     * Lets repeat calls to loadDownloadInfo return early unless a reload is forced.
     */
    public boolean isDownloadInfoLoaded = false;

    public static DownloadManager instance;

    public DownloadManager(Context context) {
        // The JSON helper is initialised before any model is read from or written to the store.
        JsonUtils.init();
        // Only the application context is kept, because this object lives as long as the process.
        this.context = context.getApplicationContext();
        cacheManager = CacheManager.getInstance();
    }

    /**
     * Returns the singleton instance of download manager
     *
     * @param context The context
     * @return The singleton instance of download manager
     */
    public static DownloadManager getInstance(Context context) {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from building two managers. A context
        // passed after creation is ignored.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 注意！！！ 该方法会导致调用该方法所在线程的卡顿
     */
    public void loadDownloadInfo() {
        // Loads only once, using the default store ID and no crypt key.
        loadDownloadInfo(false);
    }

    /**
     * 注意！！！ 该方法会导致调用该方法所在线程的卡顿
     *
     * @param create true 已加载过也重新加载，false 只加载一次
     */
    public void loadDownloadInfo(boolean create) {
        // An empty ID falls back to MMKV_BAIJIAYUN in the full overload.
        loadDownloadInfo("", create);
    }

    /**
     * 从上次保存的地方加载下载信息
     *
     * @param ID     mmkv的ID
     * @param create true 已加载过也重新加载，false 只加载一次
     */
    public void loadDownloadInfo(String ID, boolean create) {
        loadDownloadInfo(ID, "", create);
    }

    /**
     * 从上次保存的地方加载下载信息
     *
     * @param ID              mmkv的ID
     * @param cryptKey        MMKV.mmkvWithID(mmapID, cryptKey) mmapID带加密解密功能 加密的秘钥,
     * @param createTableOpen true 已加载过也重新加载，false 只加载一次
     */
    public void loadDownloadInfo(String ID, String cryptKey, boolean createTableOpen) {
        // The flag is set before any loading step, so only a call with createTableOpen true loads
        // again.
        if (this.isDownloadInfoLoaded && !createTableOpen) {
            return;
        } else {
            this.isDownloadInfoLoaded = true;
        }

        // targetFolder locates the old cache below and becomes each new model's folder, so it must
        // be set first.
        if (TextUtils.isEmpty(this.targetFolder)) {
            throw new RuntimeException("targetFolder is null");
        }

        if (TextUtils.isEmpty(ID)) {
            ID = MMKV_BAIJIAYUN;
        }

        // Avoids a doubled separator: both "/sdcard/dl/" and "/sdcard/dl" give
        // "/sdcard/dl/cache_info".
        String oldCache = this.targetFolder.endsWith("/") ?
                this.targetFolder + CACHE_SUB_FOLDER :
                this.targetFolder + File.separator + CACHE_SUB_FOLDER;

        // Migration runs before the store is opened and read, so the migrated models are picked up
        // by the loop below in the same call.
        upgrade(new File(oldCache), cryptKey, ID);

        // The loader is rebuilt on every load and is what both task-creation paths fetch from.
        mDataLoader = new PlayerDataLoader(PBUtils.getUAString(context));
        mDataLoader.setDownloadFlag(1);
        // The store is opened with the same ID and crypt key that upgrade used above, so both
        // calls see the same entries.
        if (!TextUtils.isEmpty(cryptKey)) {
            kv = MMKV.mmkvWithID(ID, cryptKey);
        } else {
            kv = MMKV.mmkvWithID(ID);
        }
        // Copies entries from the default store once; the need_transfer flag stops it from
        // repeating.
        transferMMKVDefault(kv);
        // The task list is emptied before it is refilled, so a forced reload does not leave tasks
        // from the previous load beside the new ones.
        taskList.clear();
        modelList = new CopyOnWriteArrayList<>();
        // Nothing to restore when the store reports no keys.
        if (kv.allKeys() == null) {
            return;
        }
        for (String key : kv.allKeys()) {
            // need_transfer is a boolean marker written by transferMMKVDefault, not model JSON, so
            // it is skipped.
            if (key.equals("need_transfer")) {
                continue;
            }
            // Each remaining value is parsed as one DownloadModel, together with its chained
            // nextModel if one was saved.
            modelList.add(JsonUtils.fromJson(kv.getString(key, ""), DownloadModel.class));
        }
        for (DownloadModel model : modelList) {
            // Cancelled models stay in modelList but get no task.
            if (model.status == TaskStatus.Cancel) {
                continue;
            }
            // A model saved while Downloading means the process stopped mid-transfer; it is shown
            // as paused instead.
            resumeStatusFromProcessKilled(model);
            DownloadTaskImpl playbackTask = new DownloadTaskImpl(model);
            playbackTask.setExecutorService(defaultThreadPool);
            playbackTask.setInternalListener(globalInternalListener);
            DownloadModel tempModel = model;
            // Walks the whole chain (media file, then signal file). For each unfinished part,
            // progress is reset to the real size of the file on disk, and a missing file gives 0,
            // so a resumed download starts from what was actually written.
            while (tempModel != null) {
                if (tempModel.status != TaskStatus.Finish) {
                    File targetFile = new File(tempModel.targetFolder, tempModel.targetName);
                    tempModel.downloadLength = targetFile.length();
                }
                tempModel = tempModel.nextModel;
            }
            taskList.add(playbackTask);
        }
    }

    /**
     * 将默认目录下旧的磁盘缓存迁移到默认的mmkv中
     */
    public void upgrade() {
        // Moves the old cache from the app files directory into the default store, opened without
        // a crypt key.
        upgradeDefault(MMKV_BAIJIAYUN, context.getFilesDir().getAbsolutePath() + File.separator + CACHE_SUB_FOLDER);
    }

    /**
     * 将旧的磁盘缓存迁移到mmkv中
     *
     * @param userId 旧缓存所在子目录名，同时作为mmkv的ID
     */
    public void upgrade(String userId) {
        // For example, a files directory "/data/app/files" and userId "u1" give
        // "/data/app/files/u1/cache_info".
        String upgradeFilePath = context.getFilesDir().getAbsolutePath() + File.separator + userId + File.separator + CACHE_SUB_FOLDER;
        //旧缓存文件不存在
        if (!isDiskCacheFileExist(upgradeFilePath)) {
            return;
        }
        // The shared cache manager is pointed at the old folder before the saved list is read from
        // it.
        cacheManager.setCacheDir(upgradeFilePath);
        List<DownloadModel> models = new CopyOnWriteArrayList<>(cacheManager.get(DEFAULT_CACHE_KEY, new TypeToken<List<DownloadModel>>() {
        }));
        // userId doubles as the store ID, and the store is opened without a crypt key.
        MMKV mmkvTemp = MMKV.mmkvWithID(userId);
        for (DownloadModel model : models) {
            // Models are keyed by videoId, so when two models share a videoId only the last one
            // written is kept.
            mmkvTemp.encode(String.valueOf(model.videoId), JsonUtils.toJson(model));
        }
        //删除旧的文件
        deleteDiskCacheFile(upgradeFilePath);
    }

    /**
     * File upgradeFilePathFile = new File(upgradeFilePath, DEFAULT_CACHE_KEY + 0/1);
     *
     * @param upgradeFilePath 升级前，cache数据所在文件夹
     * @param mmapID          mmkv的ID
     */
    public void upgrade(File upgradeFilePath, String mmapID) {
        upgrade(upgradeFilePath, "", mmapID);
    }

    public void upgrade(File upgradeFilePath, String cryptKey, String mmapID) {
        // Returns when the first old cache file is absent; after a successful migration that file
        // has been deleted, so later calls return here.
        if (!isDiskCacheFileExist(upgradeFilePath.getAbsolutePath())) {
            return;
        }
        cacheManager.setCacheDir(upgradeFilePath.getAbsolutePath());
        List<DownloadModel> models = new CopyOnWriteArrayList<>(cacheManager.get(DEFAULT_CACHE_KEY, new TypeToken<List<DownloadModel>>() {
        }));
        // An empty ID falls back to the default store.
        mmapID = TextUtils.isEmpty(mmapID) ? MMKV_BAIJIAYUN : mmapID;
        // The store is opened encrypted only when a crypt key is given; it must match the key
        // later used by loadDownloadInfo.
        MMKV mmkvTemp = TextUtils.isEmpty(cryptKey) ? MMKV.mmkvWithID(mmapID) : MMKV.mmkvWithID(mmapID, cryptKey);
        for (DownloadModel model : models) {
            mmkvTemp.encode(String.valueOf(model.videoId), JsonUtils.toJson(model));
        }
        //删除旧的文件
        deleteDiskCacheFile(upgradeFilePath.getAbsolutePath());
    }

    /**
     * 设置缓存路径
     *
     * @param targetFolder 目标路径
     */
    public void setTargetFolder(String targetFolder) {
        // Read by loadDownloadInfo and copied into every model created afterwards; tasks that
        // already exist keep the folder they were given.
        this.targetFolder = targetFolder;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setExecutorService(ExecutorService executorService) {
        // Only tasks created after this call use the new executor.
        defaultThreadPool = executorService;
    }

    /**
     * 创建新的回放下载任务，是否加密使用 BJYPlayerSDK.IS_ENCRYPT
     *
     * @param videoName 保存到本地视频的名字
     * @param roomId    该视频所在 room的ID
     * @param sessionId 该回放的sessionID
     * @param token     获取视频的token
     * @param extraInfo 额外信息，自定义字段，如课程名，视频名等
     */
    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo) {
        // Encryption comes from the SDK-wide flag and definitions from preferredDefinitionList.
        return newPlaybackDownloadTask(videoName, roomId, sessionId, token, extraInfo, BJYPlayerSDK.IS_ENCRYPT);
    }

    /**
     * 创建新的回放下载任务
     *
     * @param videoName  保存到本地视频的名字
     * @param roomId     该视频所在 room的ID
     * @param sessionId  该回放的sessionID
     * @param token      获取视频的token
     * @param extraInfo  额外信息，自定义字段，如课程名，视频名等
     * @param encryption true 加密 false 不加密
     */
    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo, boolean encryption) {
        // Uses preferredDefinitionList as it is at the moment of the call.
        return newPlaybackDownloadTask(videoName, roomId, sessionId, token, extraInfo, encryption, preferredDefinitionList);
    }

    /**
     * 创建新的回放下载任务
     *
     * @param videoName 保存到本地视频的名字
     * @param roomId    该视频所在 room的ID
     * @param sessionId 该回放的sessionID
     * @param token     获取视频的token
     * @param extraInfo 额外信息，自定义字段，如课程名，视频名等
     * @param vodType   传给数据加载器的类型参数
     */
    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo, int vodType) {
        // The custom vodType is passed on with the SDK-wide encryption flag and the preferred
        // definitions.
        return newPlaybackDownloadTask(videoName, roomId, sessionId, token, extraInfo, BJYPlayerSDK.IS_ENCRYPT, preferredDefinitionList, vodType);
    }

    /**
     * 创建新的回放下载任务
     *
     * @param videoName      保存到本地视频的名字
     * @param roomId         该视频所在 room的ID
     * @param sessionId      该回放的sessionID
     * @param token          获取视频的token
     * @param extraInfo      额外信息，自定义字段，如课程名，视频名等
     * @param encryption     true 加密 false 不加密
     * @param definitionList 指定清晰度下载
     */
    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo, boolean encryption, List<VideoDefinition> definitionList) {
        // vodType -1 is the default passed to the loader.
        return newPlaybackDownloadTask(videoName, roomId, sessionId, token, extraInfo, encryption, definitionList, -1);
    }

    /**
     * 创建新的回放下载任务
     *
     * @param videoName      保存到本地视频的名字
     * @param roomId         该视频所在 room的ID
     * @param sessionId      该回放的sessionID
     * @param token          获取视频的token
     * @param extraInfo      额外信息，自定义字段，如课程名，视频名等
     * @param encryption     true 加密 false 不加密
     * @param definitionList 指定清晰度下载
     * @param vodType        传给数据加载器的类型参数，默认 -1
     */
    public Observable<DownloadTask> newPlaybackDownloadTask(String videoName, long roomId, long sessionId, String token, String extraInfo, boolean encryption, List<VideoDefinition> definitionList, int vodType) {
        // Room data is fetched first, then flatMap builds the task from it. subscribeOn(io) moves
        // both the fetch and the building off the calling thread.
        return mDataLoader.fetchRoomData(String.valueOf(roomId), sessionId, vodType, token)
                .flatMap(pbRoomData -> createPlaybackObservable(definitionList, sessionId, roomId, videoName, encryption, token, extraInfo, pbRoomData))
                .subscribeOn(Schedulers.io());
    }

    /**
     * 创建新的点播下载任务，vid_sign 为空，是否加密使用 BJYPlayerSDK.IS_ENCRYPT
     *
     * @param videoName 保存到本地视频的名字
     * @param videoId   vid
     * @param token     获取视频的token
     * @param extraInfo 额外信息，自定义字段，如课程名，视频名等
     */
    public Observable<DownloadTask> newVideoDownloadTask(String videoName, long videoId, String token, String extraInfo) {
        // Uses an empty vid_sign.
        return newVideoDownloadTask(videoName, videoId, token, extraInfo, "");
    }

    /**
     * @param videoName  保存到本地视频的名字
     * @param videoId    vid
     * @param token      获取视频的token
     * @param vid_sign   sign
     * @param encryption 是否加密
     * @param extraInfo  额外信息，自定义字段，如课程名，视频名等
     */
    public Observable<DownloadTask> newVideoDownloadTask(String videoName, long videoId, String token, String extraInfo, String vid_sign, boolean encryption) {
        // Uses preferredDefinitionList as it is at the moment of the call.
        return newVideoDownloadTask(videoName, videoId, token, extraInfo, vid_sign, encryption, preferredDefinitionList);
    }

    /**
     * 是否加密使用 BJYPlayerSDK.IS_ENCRYPT
     *
     * @param videoName 保存到本地视频的名字
     * @param videoId   vid
     * @param token     获取视频的token
     * @param vid_sign  sign
     * @param extraInfo 额外信息，自定义字段，如课程名，视频名等
     */
    public Observable<DownloadTask> newVideoDownloadTask(String videoName, long videoId, String token, String extraInfo, String vid_sign) {
        // Encryption comes from the SDK-wide flag.
        return newVideoDownloadTask(videoName, videoId, token, extraInfo, vid_sign, BJYPlayerSDK.IS_ENCRYPT);
    }

    /**
     * @param videoName      保存到本地视频的名字
     * @param videoId        vid
     * @param token          获取视频的token
     * @param vid_sign       sign
     * @param encryption     是否加密
     * @param extraInfo      额外信息，自定义字段，如课程名，视频名等
     * @param definitionList 指定清晰度下载
     */
    public Observable<DownloadTask> newVideoDownloadTask(String videoName, long videoId, String token, String extraInfo, String vid_sign, boolean encryption, List<VideoDefinition> definitionList) {
        // Video info is fetched with the token and sign, then flatMap builds the task; both run on
        // the io scheduler.
        return mDataLoader.fetchVideoInfo(videoId, token, vid_sign)
                .flatMap(videoItem -> createVideoObservable(definitionList, token, extraInfo, videoName, videoId, encryption, videoItem))
                .subscribeOn(Schedulers.io());
    }

    private ObservableSource createPlaybackObservable(List<VideoDefinition> definitionList, long sessionId, long roomId, String videoName, boolean encryption, String token, String extraInfo, PBRoomData pbRoomData) throws Exception {
        // The build runs inside the emitter, so each early return must report an error through it,
        // or the subscriber would wait forever.
        return LPObservable.create(emitter -> buildPlaybackTask(definitionList, pbRoomData, sessionId, roomId, videoName, encryption, token, extraInfo, emitter));
    }

    private void buildPlaybackTask(List<VideoDefinition> definitionList, PBRoomData pbRoomData, long sessionId, long roomId, String videoName, boolean encryption, String token, String extraInfo, ObservableEmitter emitter) throws Exception {
        VideoDefinition currentDefinition = null;
        // Example: with the default list and room data holding only SD and Audio, 720P, SHD and HD
        // fail the test and SD is chosen.
        for (VideoDefinition videoDefinition : definitionList) {
            // 取列表中第一个可用的清晰度
            if ((videoDefinition == VideoDefinition.Audio && !TextUtils.isEmpty(pbRoomData.audioUrl)) || DefinitionHelper.hasDefinition(pbRoomData, videoDefinition)) {
                currentDefinition = videoDefinition;
                break;
            }
        }
        // Reports an LPError when no listed definition exists in the room data.
        if (currentDefinition == null) {
            LPRxUtils.onError(emitter, new LPError(-5, "没有找到对应清晰度"));
            return;
        }

        // A playback task also needs the offline signal package; without it no task is created.
        if (pbRoomData.packageSignal == null) {
            emitter.onError(new Exception("没有收到离线下载信令"));
            return;
        }

        // Audio arrives only as audioUrl and audioSize, so a play item with one CDN entry is built
        // here, before the definition lookups below, to give them an audio entry to read.
        if (currentDefinition == VideoDefinition.Audio) {
            pbRoomData.playInfo.audio = new PlayItem();
            pbRoomData.playInfo.audio.cdnList = new CDNInfo[1];
            CDNInfo cdnInfo = new CDNInfo();
            cdnInfo.url = pbRoomData.audioUrl;
            cdnInfo.size = pbRoomData.audioSize;
            pbRoomData.playInfo.audio.cdnList[0] = cdnInfo;
        }

        DownloadModel model = new DownloadModel();
        CDNInfo cdnInfo = DefinitionHelper.getCDNInfo(pbRoomData, currentDefinition);

        model.playItem = new VideoDataSourceHelper().getPlayInfoByDefinition(pbRoomData, currentDefinition);
        // The audio url is used as given. Video urls arrive as enc_url and go through
        // Utils.decodeUrl, and every CDN of the chosen play item is kept as an alternative source.
        if (currentDefinition == VideoDefinition.Audio) {
            model.url = cdnInfo.url;
            model.fileType = FileType.Audio;
            model.availableCDN.add(model.url);
        } else {
            model.url = Utils.decodeUrl(cdnInfo.enc_url);
            model.fileType = FileType.Video;
            for (CDNInfo info : model.playItem.cdnList) {
                model.availableCDN.add(Utils.decodeUrl(info.enc_url));
            }
        }
        model.definition = currentDefinition;
        model.videoId = pbRoomData.videoId;
        model.sessionId = sessionId;
        model.version = pbRoomData.version;
        model.videoDuration = pbRoomData.duration;
        model.roomId = roomId;
        // Example: videoName "Lesson", videoId 42 and a url whose path ends in ".mp4" give
        // targetName "Lesson_42.mp4".
        videoName = Utils.replaceIllegalChar(videoName);
        model.targetName = videoName + "_" + pbRoomData.videoId + "." + MimeTypeMap.getFileExtensionFromUrl(model.url);
        model.videoName = videoName;
        model.isEncrypt = encryption;
        model.videoToken = token;
        model.extraInfo = extraInfo;
        model.totalLength = cdnInfo.size;
        model.targetFolder = getTargetFolder();
        model.recordType = pbRoomData.recordType;
        model.partnerId = pbRoomData.videoInfo.partnerId;
        model.guid = pbRoomData.guid;

        // The signal package becomes a second file of the same task. It is saved as "s_Lesson_42",
        // with no extension, and shares the media model's ids and folder.
        DownloadModel signalDownloadModel = new DownloadModel();
        signalDownloadModel.url = pbRoomData.packageSignal.packageUrl;
        signalDownloadModel.extraInfo = extraInfo;
        signalDownloadModel.videoId = pbRoomData.videoId;
        signalDownloadModel.sessionId = sessionId;
        signalDownloadModel.version = pbRoomData.version;
        signalDownloadModel.roomId = roomId;
        signalDownloadModel.fileType = FileType.Signal;
        signalDownloadModel.targetName = "s_" + videoName + "_" + pbRoomData.videoId;
        signalDownloadModel.videoName = "s_" + videoName;
        signalDownloadModel.isEncrypt = encryption;
        signalDownloadModel.videoToken = token;
        signalDownloadModel.totalLength = pbRoomData.packageSignal.packageSize;
        signalDownloadModel.targetFolder = getTargetFolder();
        signalDownloadModel.recordType = pbRoomData.recordType;
        signalDownloadModel.partnerId = pbRoomData.videoInfo.partnerId;
        signalDownloadModel.guid = pbRoomData.guid;

        // Linking it through nextModel makes loading, status recovery and the per-file loops treat
        // both files as one task.
        model.nextModel = signalDownloadModel;

        // newPlayBackTask emits a single task; it is passed to the emitter on the main thread and
        // the stream then completes.
        newPlayBackTask(model).observeOn(AndroidSchedulers.mainThread()).subscribe(task -> {
            emitter.onNext(task);
            emitter.onComplete();
        }, emitter::onError);
    }

    private ObservableSource createVideoObservable(List<VideoDefinition> definitionList, String token, String extraInfo, String videoName, long videoId, boolean encryption, VideoItem videoItem) throws Exception {
        // A plain Observable.create wraps the build, so the early returns below report errors
        // through the emitter.
        return Observable.create(emitter -> buildVideoTask(definitionList, videoItem, token, extraInfo, videoName, videoId, encryption, emitter));
    }

    private void buildVideoTask(List<VideoDefinition> definitionList, VideoItem videoItem, String token, String extraInfo, String videoName, long videoId, boolean encryption, ObservableEmitter emitter) throws Exception {
        VideoDefinition currentDefinition = null;
        // Same selection as the playback path: the first definition in the list that the video
        // data offers is used.
        for (VideoDefinition videoDefinition : definitionList) {
            // 取列表中第一个可用的清晰度
            if ((videoDefinition == VideoDefinition.Audio && !TextUtils.isEmpty(videoItem.audioUrl)) || DefinitionHelper.hasDefinition(videoItem, videoDefinition)) {
                currentDefinition = videoDefinition;
                break;
            }
        }

        // Fails the stream when no listed definition is available.
        if (currentDefinition == null) {
            emitter.onError(new Throwable("definition not found"));
            return;
        }

        // Builds a one-entry audio play item so the lookups below can serve Audio like any other
        // definition.
        if (currentDefinition == VideoDefinition.Audio) {
            videoItem.playInfo.audio = new PlayItem();
            videoItem.playInfo.audio.cdnList = new CDNInfo[1];
            CDNInfo cdnInfo = new CDNInfo();
            cdnInfo.url = videoItem.audioUrl;
            cdnInfo.size = videoItem.audioSize;
            videoItem.playInfo.audio.cdnList[0] = cdnInfo;
        }

        DownloadModel model = new DownloadModel();
        CDNInfo cdnInfo = DefinitionHelper.getCDNInfo(videoItem, currentDefinition);
        // Audio uses its url directly; video decodes the chosen enc_url and every CDN alternative.
        if (currentDefinition == VideoDefinition.Audio) {
            model.url = cdnInfo.url;
            model.fileType = FileType.Audio;
            model.availableCDN.add(model.url);
        } else {
            model.url = Utils.decodeUrl(cdnInfo.enc_url);
            model.fileType = FileType.Video;
            for (CDNInfo info : new VideoDataSourceHelper().getPlayInfoByDefinition(videoItem, currentDefinition).cdnList) {
                model.availableCDN.add(Utils.decodeUrl(info.enc_url));
            }
        }
        model.totalLength = cdnInfo.size;
        model.definition = currentDefinition;
        model.videoId = videoItem.videoId;
        model.videoToken = token;
        model.extraInfo = extraInfo;
        model.playItem = new VideoDataSourceHelper().getPlayInfoByDefinition(videoItem, currentDefinition);
        model.partnerId = videoItem.videoInfo.partnerId;
        model.guid = videoItem.guid;
        model.subtitleItems = videoItem.subtitleItems;

        DownloadTaskImpl downloadTask = null;
        boolean isTaskExits = false;
        // A task whose saved model equals the new one is reused. Its url, token and folder are
        // refreshed while its progress and status are kept, and the saved model replaces the new
        // one from here on.
        for (DownloadTask task : taskList) {
            if (task.getVideoDownloadInfo().equals(model) && task instanceof DownloadTaskImpl) {
                isTaskExits = true;
                downloadTask = (DownloadTaskImpl) task;
                DownloadModel modelInList = downloadTask.downloadModel;
                modelInList.url = model.url;
                modelInList.videoToken = model.videoToken;
                modelInList.targetFolder = targetFolder;
                model = modelInList;
                break;
            }
        }
        // For a new task, progress starts at 0 with status New, and the file name follows the same
        // "name_videoId.ext" pattern as playback.
        if (!isTaskExits) {
            videoName = Utils.replaceIllegalChar(videoName);
            model.targetName = videoName + "_" + videoId + "." + MimeTypeMap.getFileExtensionFromUrl(model.url);
            model.videoName = videoName;
            model.fileType = FileType.Video;
            model.videoDuration = videoItem.duration;
            model.targetFolder = targetFolder;
            model.downloadLength = 0;
            model.isEncrypt = encryption;
            model.status = TaskStatus.New;
            model.videoToken = token;
            model.extraInfo = extraInfo;
            downloadTask = new DownloadTaskImpl(model);
            downloadTask.setExecutorService(defaultThreadPool);
            taskList.add(downloadTask);
        }
        // Both reused and new tasks get the shared listener, and the model is written to the store
        // at once, so the task survives a restart even before it starts.
        downloadTask.setInternalListener(globalInternalListener);
        globalInternalListener.onModelUpdate(model);

        emitter.onNext(downloadTask);
        emitter.onComplete();
    }

    /**
     * 获取全部任务列表
     *
     * @return list
     */
    public List<DownloadTask> getAllTasks() {
        // Returns the live synchronized list itself, so callers see later additions and removals.
        return taskList;
    }

    /**
     * 获取没有后续文件的任务
     *
     * @return 只包含单个下载文件的任务列表
     */
    public List<DownloadTask> getSingleTaskList() {
        // Playback tasks carry a signal nextModel, so this returns only tasks made of a single
        // file, such as those from newVideoDownloadTask.
        List<DownloadTask> tempTasks = new ArrayList<>();
        for (DownloadTask task : taskList) {
            if (task.getVideoDownloadInfo().nextModel == null) {
                tempTasks.add(task);
            }
        }
        return tempTasks;
    }

    /**
     * Returns the first task whose head model has this videoId, or null when none matches.
     */
    public DownloadTask getTaskByVideoId(long videoId) {
        for (DownloadTask task : taskList) {
            if (task.getVideoDownloadInfo().videoId == videoId) {
                return task;
            }
        }
        return null;
    }

    /**
     * Both roomId and sessionId must match; returns null when no task does.
     */
    public DownloadTask getTaskByRoom(long roomId, long sessionId) {
        for (DownloadTask task : taskList) {
            if (task.getVideoDownloadInfo().roomId == roomId && task.getVideoDownloadInfo().sessionId == sessionId) {
                return task;
            }
        }
        return null;
    }

    public void deleteTask(DownloadTask downloadTask) {
        // A running task is cancelled before its files are deleted and it is dropped from the
        // list.
        if (downloadTask.getTaskStatus() == TaskStatus.Downloading) {
            downloadTask.cancel();
        }
        downloadTask.deleteFiles();
        taskList.remove(downloadTask);
    }

    public void setPreferredDefinitionList(List<VideoDefinition> preferredDefinitionList) {
        // Takes effect for overloads that default to this list and are called afterwards.
        this.preferredDefinitionList = preferredDefinitionList;
    }

    public void registerNetReceiver(OnNetChangeListener netChangeListener) {
        // The receiver is registered once; later calls only swap the listener it reports to.
        if (netChangeReceiver == null) {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            netChangeReceiver = new NetChangeReceiver();
            context.registerReceiver(netChangeReceiver, intentFilter);
        }
        this.onNetChangeListener = netChangeListener;
    }

    public void unregisterNetReceiver() {
        // Unregisters only when registered, so calling this twice does not throw.
        if (netChangeReceiver != null) {
            context.unregisterReceiver(netChangeReceiver);
            this.netChangeReceiver = null;
        }
        this.onNetChangeListener = null;
    }

    /**
     * Flips only the first Downloading part of the chain to Pause, then stops.
     */
    private void resumeStatusFromProcessKilled(DownloadModel model) {
        DownloadModel tempModel = model;
        while (tempModel != null) {
            if (tempModel.status == TaskStatus.Downloading) {
                tempModel.status = TaskStatus.Pause;//翻转过来
                break;
            }
            tempModel = tempModel.nextModel;
        }
    }

    private Observable<DownloadTask> newPlayBackTask(DownloadModel model) {
        DownloadTaskImpl playbackTask = null;
        boolean isTaskCreated = false;
        // A matching task is reused. Its chain and the new chain are walked in step, copying each
        // url and resetting the folder, and the walk stops at the end of the shorter chain.
        for (DownloadTask task : taskList) {
            if (task.getVideoDownloadInfo().equals(model)) {
                playbackTask = (DownloadTaskImpl) task;
                isTaskCreated = true;
                DownloadModel tempOld = playbackTask.downloadModel, tempNew = model;
                while (tempOld != null && tempNew != null) {
                    tempOld.targetFolder = targetFolder;
                    tempOld.url = tempNew.url;
                    tempOld = tempOld.nextModel;
                    tempNew = tempNew.nextModel;
                }
                model = playbackTask.downloadModel;
                break;
            }
        }

        // For a new task, every file in the chain gets the current targetFolder before the task is
        // built.
        if (!isTaskCreated) {
            DownloadModel tempModel = model;
            while (tempModel != null) {
                tempModel.targetFolder = targetFolder;
                tempModel = tempModel.nextModel;
            }
            playbackTask = new DownloadTaskImpl(model);
            playbackTask.setExecutorService(defaultThreadPool);
            taskList.add(playbackTask);
        }
        playbackTask.setInternalListener(globalInternalListener);
        // The model, either the saved one or the new one, is written to the store before the task
        // is emitted.
        globalInternalListener.onModelUpdate(model);
        return Observable.just(playbackTask);
    }

    /**
     * Keeps modelList and the store in step with every task's model changes.
     */
    public class GlobalInternalListener implements InternalDownloadListener {

        @Override
        public void onModelUpdate(DownloadModel modelChanged) {
            // Matching uses DownloadModel.equals; an existing entry is replaced in place, so the
            // list order stays stable.
            if (modelList.contains(modelChanged)) {
                modelList.set(modelList.indexOf(modelChanged), modelChanged);
            } else {
                modelList.add(modelChanged);
            }
            // Each write is stored under the videoId string, so it overwrites any earlier entry
            // with the same videoId.
            kv.encode(String.valueOf(modelChanged.videoId), JsonUtils.toJson(modelChanged));
        }

        @Override
        public void onModelDelete(DownloadModel model) {
            // The model is dropped from memory, from the task list (the first matching task only)
            // and from the store.
            modelList.remove(model);
            for (DownloadTask task : taskList) {
                if (task.getVideoDownloadInfo().equals(model)) {
                    taskList.remove(task);
                    break;
                }
            }
            kv.remove(String.valueOf(model.videoId));
        }

    }

    /**
     * Turns connectivity broadcasts into calls on onNetChangeListener.
     */
    public class NetChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Per the comments below, type 3 is Wi-Fi and types 2 and 4 are mobile. Any type of 1
            // or lower counts as no network, and any other type goes to onNoAvailable.
            int networkType = NetUtils.getNetworkType(context);
            if (networkType == 3) {
                //WIFI 网络
                onNetChangeListener.onWifi();
            } else if (networkType == 2 || networkType == 4) {
                //移动网络
                onNetChangeListener.onMobile();
            } else if (networkType <= 1) {
                //无网络
                onNetChangeListener.onDisConnect();
            } else {
                onNetChangeListener.onNoAvailable();
            }
        }
    }

    /**
     * An old cache counts as present when its first file, named by the md5 hex of
     * DEFAULT_CACHE_KEY plus "0", exists in the folder.
     */
    private boolean isDiskCacheFileExist(String filePath) {
        String cacheFileKey = PBUtils.md5Hex(DEFAULT_CACHE_KEY);

        filePath = filePath.endsWith("/") ? filePath + cacheFileKey : filePath + File.separator + cacheFileKey;
        File firstFile = new File(filePath + "0");
        return firstFile.exists();
    }

    private void deleteDiskCacheFile(String filePath) {
        String cacheFileKey = PBUtils.md5Hex(DEFAULT_CACHE_KEY);

        // Builds the same base path as isDiskCacheFileExist, then removes both the "0" and "1"
        // files, each only if present.
        filePath = filePath.endsWith("/") ? filePath + cacheFileKey : filePath + File.separator + cacheFileKey;
        File firstFile = new File(filePath + "0");
        File secondFile = new File(filePath + "1");
        if (firstFile.exists()) {
            firstFile.delete();
        }
        if (secondFile.exists()) {
            secondFile.delete();
        }
    }

    private void transferMMKVDefault(MMKV mmkvThis) {
        // Runs only while need_transfer is unset or true; both branches set it to false, so the
        // copy is tried at most once per store.
        if (!mmkvThis.getBoolean("need_transfer", true)) {
            return;
        }
        // The default store's file under the files directory shows whether there is anything to
        // copy.
        File defaultFile = new File(context.getFilesDir() + "/mmkv/mmkv.default");
        if (defaultFile.exists()) {
            MMKV mmkv = MMKV.defaultMMKV();
            if (mmkv.allKeys() != null) {
                for (String key : mmkv.allKeys()) {
                    // Each value is parsed as a DownloadModel first; values that are not model
                    // JSON throw and are skipped, so only model entries are copied.
                    try {
                        String json = mmkv.getString(key, "");
                        JsonUtils.fromJson(json, DownloadModel.class);
                        mmkvThis.encode(key, json);
                    } catch (Exception e) {
                    }
                }
            }
            mmkvThis.encode("need_transfer", false);
        } else {
            mmkvThis.encode("need_transfer", false);
        }
    }

    /**
     * Migrates the old disk cache in filePath into the store named ID and then removes the old
     * files.
     */
    private void upgradeDefault(String ID, String filePath) {
        //旧缓存文件不存在
        if (!isDiskCacheFileExist(filePath)) {
            return;
        }
        cacheManager.setCacheDir(filePath);
        List<DownloadModel> models = new CopyOnWriteArrayList<>(cacheManager.get(DEFAULT_CACHE_KEY, new TypeToken<List<DownloadModel>>() {
        }));
        // The store is opened without a crypt key here.
        MMKV mmkvTemp = MMKV.mmkvWithID(ID);
        for (DownloadModel model : models) {
            // Keyed by videoId, matching how GlobalInternalListener later reads and writes the
            // same entries.
            mmkvTemp.encode(String.valueOf(model.videoId), JsonUtils.toJson(model));
        }
        //删除旧的文件
        deleteDiskCacheFile(filePath);
    }
}
