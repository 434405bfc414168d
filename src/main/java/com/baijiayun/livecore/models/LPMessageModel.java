/*
 * Models one chat message read from JSON and exposed through IMessageModel. After deserializing,
 * call parse. It fills type, key and url from the content text, then lets a non-null data payload
 * override them. Until then those three getters return whatever the fields already hold. Two times
 * are kept apart: the deprecated timestamp holds JSON "time" and backs getTime, while newTime
 * holds JSON "timestamp" and backs getTimestamp.
 */
package com.baijiayun.livecore.models;

import android.text.TextUtils;

import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.LPChatMessageParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LPMessageModel extends LPDataModel implements IMessageModel {

    public String channel;
    /**
     * from : {"user" : "1","nickname":"something"}
     * to : 2
     * message_type : normal
     * content : hi
     * time : 1474612310
     * <p>
     * from : 用户，发言人
     * to : -1，群组消息，2，对方用户
     * message_type : text_with_name
     * channel : live_test
     * timestamp : 1511693224424
     * offset_timestamp : 1511693224424
     * content : 12
     */
    @SerializedName("id")
    public String id;
    @SerializedName("content")
    public String content;
    @SerializedName("time")
    @Deprecated
    public Date timestamp;
    public String key;
    public String fromUserId;
    @SerializedName("message_type")
    public String messageType;
    public LPConstants.MessageType type;
    @SerializedName("from")
    public LPMessageUserModel from;
    public String to;
    @SerializedName("to_user")
    public LPMessageUserModel toUser;

    public String url;

    @SerializedName("timestamp")
    public Date newTime;
    public LPMessageDataModel data;
    /**
     * Starts fully opaque at 1.0, and nothing in this class changes it.
     */
    public double alpha = 1.0f;



    /**
     * A message is private only when to is set and is not the group marker "-1". For example, to
     * "2" is private, while null or "-1" is a group message.
     */
    @Override
    public boolean isPrivateChat() {
        return to != null && !"-1".equals(to);
    }

    @Override
    public LPMessageUserModel getFrom() {
        return from;
    }

    @Override
    public String getTo() {
        return to;
    }

    @Override
    public IUserModel getToUser() {
        return toUser;
    }

    public LPMessageModel() {
    }


    public LPMessageModel(String string) {
        id = string;
    }

    /**
     * Sets the deprecated timestamp behind getTime, not newTime, so getTimestamp stays null for a
     * message built this way.
     */
    public LPMessageModel(String messageId, String content, String username, Date time) {
        this.id = messageId;
        this.content = content;
        this.fromUserId = username;
        this.timestamp = time;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public Date getTime() {
        return timestamp;
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        return type;
    }

    @Override
    public String getChannel() {
        return channel;
    }

    public void setFrom(LPMessageUserModel from) {
        this.from = from;
    }

    /**
     * Writes newTime, which getTimestamp returns; the timestamp behind getTime is left unchanged.
     */
    public void setTimestamp(Date newTime) {
        this.newTime = newTime;
    }

    @Override
    public Date getTimestamp() {
        return newTime;
    }

    /**
     * Classifies the message in two passes: the parser's type code over content picks the type,
     * then a data payload of type emoji or image can override it. Set content and data before
     * calling.
     */
    public void parse(LPChatMessageParser chatMessageParser) {
        chatMessageParser.parseMessage(content);
        switch (chatMessageParser.getType()) {
            case 0:
                type = LPConstants.MessageType.Text;
                break;
            case 1:
                type = LPConstants.MessageType.Emoji;
                key = chatMessageParser.getKey();
                url = chatMessageParser.getUrl();
                break;
            case 2:
                type = LPConstants.MessageType.EmojiWithName;
                key = chatMessageParser.getKey();
                url = chatMessageParser.getUrl();
                break;
            case 3:
                type = LPConstants.MessageType.Image;
                url = chatMessageParser.getUrl();
                break;
            // Any code outside 0 to 3 falls back to plain text, like code 0, and leaves key and
            // url untouched.
            default:
                type = LPConstants.MessageType.Text;
                break;
        }

        // A payload overrides the parser only for emoji or image. For example, data.type "emoji"
        // turns a code-3 Image into Emoji.
        if (data != null) {
            if ("emoji".equals(data.type)) {
                type = LPConstants.MessageType.Emoji;
            } else if ("image".equals(data.type)) {
                type = LPConstants.MessageType.Image;
            } else {
                // Any other payload type, null included, keeps the parser's type, key and url.
                return;
            }
            // 兼容老的
            url = TextUtils.isEmpty(data.url) ? url : data.url;
            key = data.key;
        }

    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Both size getters return 0 when there is no payload.
     */
    @Override
    public int getImageWidth() {
        return data == null ? 0 : data.width;
    }

    @Override
    public int getImageHeight() {
        return data == null ? 0 : data.height;
    }


}
