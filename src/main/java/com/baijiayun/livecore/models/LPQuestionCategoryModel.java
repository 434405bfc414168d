/*
 * Three question counts, reply, pub and total, read from category_counts.
 */
package com.baijiayun.livecore.models;

public class LPQuestionCategoryModel extends LPDataModel {

    /**
     * reply : 3
     * pub : 2
     * total : 5
     */

    public int reply;
    public int pub;
    public int total;

}
