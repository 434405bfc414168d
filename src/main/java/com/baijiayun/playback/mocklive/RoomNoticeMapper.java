/*
 * A stateless singleton RxJava mapper that casts each item to a room notice model, passes it to
 * PBRoomImpl.toAnnouncement, and emits that same object.
 */
package com.baijiayun.playback.mocklive;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;

import io.reactivex.functions.Function;

public final class RoomNoticeMapper implements Function {

    public static final RoomNoticeMapper INSTANCE = new RoomNoticeMapper();

    private RoomNoticeMapper() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        // Input of any other type throws ClassCastException, which fails the stream.
        LPResRoomNoticeModel noticeModel = (LPResRoomNoticeModel) o;
        PBRoomImpl.toAnnouncement(noticeModel);
        return noticeModel;
    }
}
