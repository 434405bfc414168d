/*
 * A key with an optional value, where two models are equal when their keys match.
 */
package com.baijiayun.livecore.models;

import androidx.annotation.Nullable;

public class LPKVModel {
    public String key;
    @Nullable
    public Object value;

    public LPKVModel(String key, @Nullable Object value) {
        this.key = key;
        this.value = value;
    }

    public LPKVModel() {
    }

    @Override
    public boolean equals(Object obj) {
        // This model's key must be non-null for equals to work, and values play no part, so ("a",
        // 1) equals ("a", 2).
        if (obj == null || !(obj instanceof LPKVModel)) {
            return false;
        }
        LPKVModel item = (LPKVModel) obj;
        return key.equals(item.key);
    }
}
