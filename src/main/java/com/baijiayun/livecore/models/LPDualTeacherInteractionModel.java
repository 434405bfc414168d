/*
 * Wraps a single untyped value, left as whatever Gson parses it into.
 */
package com.baijiayun.livecore.models;

public class LPDualTeacherInteractionModel extends LPDataModel {
    public Object value;
}
