/*
 * Realm migration that, for files at schema version 1, adds DownloadItem's extraInfo string and
 * updateAt long fields when they are missing; other old versions pass through unchanged.
 */
package com.nj.baijiayun.downloader;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;

final class DownloadItemMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // 从版本1升级时为DownloadItem补充extraInfo和updateAt字段
        if (oldVersion == 1) {
            RealmObjectSchema schema = realm.getSchema().get("DownloadItem");
            // The field checks stop the migration from failing when a field already exists.
            if(!schema.hasField("extraInfo")){
                schema.addField("extraInfo", String.class);
            }
            if(!schema.hasField("updateAt")){
                schema.addField("updateAt", long.class);
            }

        }
    }
}
