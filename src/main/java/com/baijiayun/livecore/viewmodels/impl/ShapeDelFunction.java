/*
 * An RxJava Function that casts each item to LPResRoomShapeDelModel, passes it to
 * LPShapeViewModel.access$5400 and emits that same object.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeDelModel;

import io.reactivex.functions.Function;

/**
 * 交给 LPShapeViewModel 处理后原样返回删除图形消息
 */
public final class ShapeDelFunction implements Function {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final ShapeDelFunction INSTANCE = new ShapeDelFunction();

    private ShapeDelFunction() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        // An item of any other type fails this cast, and RxJava reports the exception as a stream
        // error.
        LPResRoomShapeDelModel result = (LPResRoomShapeDelModel) t;
        LPShapeViewModel.access$5400(result);
        return result;
    }
}
