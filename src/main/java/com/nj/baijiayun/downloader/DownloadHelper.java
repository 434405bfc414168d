/*
 * Sets up Realm for the downloader. init must run before getRealm; it registers a default
 * configuration at schema version 2 that covers DownloadModule's classes, with
 * DownloadItemMigration upgrading older files.
 */
package com.nj.baijiayun.downloader;

import android.content.Context;

import com.nj.baijiayun.downloader.realmbean.DownloadModule;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class DownloadHelper {

    public static void init(Context context) {
        Realm.init(context.getApplicationContext());
        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
        configBuilder.schemaVersion(2);
        configBuilder.modules(new DownloadModule());
        configBuilder.migration(new DownloadItemMigration());
        RealmConfiguration realmConfig = configBuilder.build();
        Realm.setDefaultConfiguration(realmConfig);

    }

    public static Realm getRealm() {

        // Each returned Realm instance must be closed by the caller.
        return Realm.getDefaultInstance();
    }
}
