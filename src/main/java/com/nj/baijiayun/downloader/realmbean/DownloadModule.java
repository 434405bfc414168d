package com.nj.baijiayun.downloader.realmbean;

import io.realm.annotations.RealmModule;

/**
 * The classes of the download store.
 */
@RealmModule(classes = {DownloadItem.class, DownloadCourse.class})
public class DownloadModule {
}
