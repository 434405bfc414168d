/*
 * Sorts a chat message string into text, emoji, named emoji or image, and pulls out its name, key
 * and url. Emoji keys resolve through hmEmojiServer, which is filled by the list constructor or by
 * setExpressions. parseMessage resets the result fields and reruns analyzeMessage, so one parser
 * with loaded expressions can be reused. getDataFromContent turns that result into a message data
 * model for emoji and image types.
 */
package com.baijiayun.playback.util;

import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPMessageDataModel;

import java.util.HashMap;
import java.util.List;

public class LPChatMessageParser {
    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_EMOJI = 1;
    public static final int MESSAGE_TYPE_EMOJI_WITH_NAME = 2;
    public static final int MESSAGE_TYPE_IMG = 3;
    public HashMap<String, String> hmEmojiServer;
    public String message;
    public String url;
    public String key;
    public int type = -1;
    public String name;

    public LPChatMessageParser() {
        hmEmojiServer = new HashMap<>();
    }

    public LPChatMessageParser(List<LPExpressionModel> data) {
        hmEmojiServer = new HashMap<>();
        if (data != null) {
            for (LPExpressionModel model : data) {
                // Only the key is mapped here, while setExpressions also maps name and nameEn.
                hmEmojiServer.put(model.key, model.getUrl());
            }
        }
    }

    /**
     * The map is still empty when analyzeMessage runs here, so bracketed keys or names come out as
     * text; only the emoji:name|url and img: forms are recognised through this constructor and
     * parse.
     */
    public LPChatMessageParser(String message) {
        hmEmojiServer = new HashMap<>();
        this.message = message;
        analyzeMessage(message);
    }

    /**
     * 按 [emoji:...]、[img:...] 或表情名判断消息类型，其余视为文本
     */
    private void analyzeMessage(String message) {
        if (message.startsWith("[") && message.endsWith("]")) {
            String content = message.substring(1, message.length() - 1);
            if (content.startsWith("emoji:")) {
                if (content.contains("|")) {
                    type = MESSAGE_TYPE_EMOJI_WITH_NAME;
                    name = content.substring("emoji:".length(), content.indexOf("|"));
                    url = content.substring(content.indexOf("|") + 1);
                } else {
                    key = content.substring("emoji:".length());
                    if (hmEmojiServer.containsKey(key)) {
                        type = MESSAGE_TYPE_EMOJI;
                        url = hmEmojiServer.get(key);
                    } else {
                        type = MESSAGE_TYPE_TEXT;
                    }
                }
            } else if (content.startsWith("img:")) {
                type = MESSAGE_TYPE_IMG;
                url = content.substring("img:".length());
            } else {
                // A bare bracketed word such as [smile] counts as an emoji only when it is a map
                // key; after setExpressions, display names and English names match here as well.
                if (hmEmojiServer.containsKey(content)) {
                    type = MESSAGE_TYPE_EMOJI;
                    key = content;
                    url = hmEmojiServer.get(key);
                } else {
                    type = MESSAGE_TYPE_TEXT;
                }
            }
        } else {
            type = MESSAGE_TYPE_TEXT;
        }
    }

    /**
     * Prints the result for a sample image message: type 3, the url after img:, and null for name
     * and key.
     */
    public static void main(String[] args) {
        LPChatMessageParser parser = LPChatMessageParser.parse("[img:http://sdfsdfsfdsfdsfdsf/sdfsdfs.dsf]");
        System.out.println("name" + parser.getName());
        System.out.println("key" + parser.getKey());
        System.out.println("type" + parser.getType());
        System.out.println("url" + parser.getUrl());
    }

    public static LPChatMessageParser parse(String content) {
        return new LPChatMessageParser(content);
    }

    public static String toEmojiAvecName(String name, String url) {
        return toImageMessage(url);
    }

    public static String toImageMessage(String url) {
        return "[img:" + url + "]";
    }

    /**
     * Overwrites this parser's result fields through parseMessage. Text and named-emoji messages
     * yield null, and width and height are stored only for images.
     */
    public LPMessageDataModel getDataFromContent(String content, int width, int height) {
        parseMessage(content);
        if (type == MESSAGE_TYPE_TEXT || type == MESSAGE_TYPE_EMOJI_WITH_NAME) {
            return null;
        } else {
            LPMessageDataModel msgData = new LPMessageDataModel();
            if (type == MESSAGE_TYPE_EMOJI) {
                msgData.type = "emoji";
                msgData.key = key;
            } else if (type == MESSAGE_TYPE_IMG) {
                msgData.type = "image";
                msgData.url = url;
                msgData.height = height;
                msgData.width = width;
            }
            return msgData;
        }
    }

    public HashMap<String, String> getHmEmojiServer() {
        return hmEmojiServer;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void parseMessage(String message) {
        this.message = message;
        // Cleared first so values from an earlier message cannot remain when the new branch does
        // not set them, for example name left over after an img message.
        name = null;
        url = null;
        key = null;
        type = -1;
        analyzeMessage(message);
    }

    public void setExpressions(List<LPExpressionModel> data) {
        if (data != null) {
            for (LPExpressionModel model : data) {
                hmEmojiServer.put(model.key, model.getUrl());
                hmEmojiServer.put(model.name, model.getUrl());
                // Entries whose key, name or nameEn collide overwrite each other, so the last one
                // wins.
                hmEmojiServer.put(model.nameEn, model.getUrl());
            }
        }
    }
}
