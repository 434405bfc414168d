/*
 * One question in a pulled page, with its entries read from JSON item_list.
 */
package com.baijiayun.livecore.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LPQuestionPullResItem extends LPDataModel {

    /**
     * status : 1
     * forbid : false
     * id : TDRjwA==
     */

    public int status;
    public boolean forbid;
    public String id;
    @SerializedName("item_list")
    public List<LPQuestionPullListItem> itemList;

    /**
     * Equal only to another LPQuestionPullResItem with the same id, even when status, forbid or
     * entries differ.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof LPQuestionPullResItem && ((LPQuestionPullResItem) obj).id.equals(id);
    }
}
