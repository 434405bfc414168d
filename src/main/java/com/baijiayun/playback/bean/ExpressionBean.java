/*
 * Gson shape of an expression-list reply: code, msg, ts and a data object whose expression list
 * holds LPExpressionModel entries.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.playback.bean.models.LPExpressionModel;

import java.util.List;

public class ExpressionBean {

    public int code;
    public String msg;
    public ExpressionData data;
    public long ts;


    public static class ExpressionData {
        public List<LPExpressionModel> expression;
    }

}
