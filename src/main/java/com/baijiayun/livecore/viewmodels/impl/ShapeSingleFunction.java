/*
 * An RxJava Function that casts each item to LPResRoomShapeSingleModel, passes it to
 * LPShapeViewModel.access$6200 and emits that same object.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.roomresponse.LPResRoomShapeSingleModel;

import io.reactivex.functions.Function;

/**
 * 交给 LPShapeViewModel 处理后原样返回图形消息
 */
public final class ShapeSingleFunction implements Function {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final ShapeSingleFunction INSTANCE = new ShapeSingleFunction();

    private ShapeSingleFunction() {
    }

    @Override
    public final Object apply(Object t) throws Exception {
        // An item of any other type fails this cast, and RxJava reports the exception as a stream
        // error.
        LPResRoomShapeSingleModel result = (LPResRoomShapeSingleModel) t;
        LPShapeViewModel.access$6200(result);
        return result;
    }
}
