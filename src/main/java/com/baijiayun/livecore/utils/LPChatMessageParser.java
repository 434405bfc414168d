/*
 * Classifies a chat message string by its bracketed markup as plain text, an emoji looked up by
 * key, an emoji carrying its own name and URL, or an image URL, and exposes the extracted name,
 * key and URL. Keys are resolved against a map filled by the public constructor and
 * setExpressions. parseMessage resets and reuses the same instance, so the getters report only the
 * latest parse, and getDataFromContent turns that result into an LPMessageDataModel. The static
 * parse builds an instance with an empty map, so key-only emoji forms come back as text there.
 */
package com.baijiayun.livecore.utils;

import android.text.TextUtils;

import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageDataModel;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义解析器
 * <p>
 * [emoji:name|url]
 * <p>
 * [emoji:key]
 * <p>
 * [img:url]
 */
public class LPChatMessageParser {
    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_EMOJI = 1;
    public static final int MESSAGE_TYPE_EMOJI_WITH_NAME = 2;
    public static final int MESSAGE_TYPE_IMG = 3;

    /**
     * Results of the latest parse, null where that form did not set them.
     */
    private String message, name, key, url;
    private int type = -1;
    /**
     * Maps an emoji key to its URL, and a later entry with the same key overwrites an earlier one.
     */
    private HashMap<String, String> hmEmojiServer;

    private LPChatMessageParser(String message) {
        hmEmojiServer = new HashMap<>();
        this.message = message;
        analyzeMessage(this.message);
    }

    public LPChatMessageParser(List<LPExpressionModel> emojiArray) {
        hmEmojiServer = new HashMap<>();
        if (emojiArray != null) {
            for (LPExpressionModel bean : emojiArray) {
                hmEmojiServer.put(bean.key, bean.getUrl());
            }
        }
    }

    private void analyzeMessage(String message) {
        // Anything not wrapped in square brackets, including null and empty input, is text.
        if (TextUtils.isEmpty(message) || !message.startsWith("[") || !message.endsWith("]")) {
            type = MESSAGE_TYPE_TEXT;
        } else {
            // Strips the outer brackets, so "[img:a.png]" gives "img:a.png".
            String content = message.substring(1, message.length() - 1);
            if (content.startsWith("emoji:")) {
                if (content.contains("|")) {
                    type = MESSAGE_TYPE_EMOJI_WITH_NAME;
                    // Offset 6 skips "emoji:". The name ends at the first "|" and the URL is
                    // everything after it, so "emoji:smile|a.png" gives name "smile" and URL
                    // "a.png".
                    name = content.substring(6, content.indexOf("|"));
                    url = content.substring(content.indexOf("|") + 1);
                } else {
                    key = content.substring(6);
                    // An unknown key falls back to text, but key keeps the extracted value.
                    if (hmEmojiServer.containsKey(key)) {
                        type = MESSAGE_TYPE_EMOJI;
                        url = hmEmojiServer.get(key);
                    } else
                        type = MESSAGE_TYPE_TEXT;
                }
            } else if (content.startsWith("img:")) {
                type = MESSAGE_TYPE_IMG;
                url = content.substring(4);
            } else if (hmEmojiServer.containsKey(content)) {
                type = MESSAGE_TYPE_EMOJI;
                key = content;
                url = hmEmojiServer.get(key);
            } else
                type = MESSAGE_TYPE_TEXT;
        }
    }

    public static void main(String[] args) {
        LPChatMessageParser parser = parse("[img:http://sdfsdfsfdsfdsfdsf/sdfsdfs.dsf]");
        System.out.println("name" + parser.getName());
        System.out.println("key" + parser.getKey());
        System.out.println("type" + parser.getType());
        System.out.println("url" + parser.getUrl());
    }

    public static LPChatMessageParser parse(String message) {
        return new LPChatMessageParser(message);
    }

    /**
     * 生成图片消息
     */
    public static String toEmojiAvecName(String name, String url) {
        // Delegates to toImageMessage, so the result is the same "[img:url]" markup.
        return toImageMessage(url);
    }

    public static String toImageMessage(String url) {
        return "[img:" + url + "]";
    }

    public LPMessageDataModel getDataFromContent(String content, int imgWidth, int imgHeight) {
        // Overwrites this instance's parse state with content, so the getters afterwards describe
        // content.
        parseMessage(content);
        // Text yields null.
        if (type == MESSAGE_TYPE_TEXT) {
            return null;
        }
        if (type == MESSAGE_TYPE_EMOJI_WITH_NAME) {
            // 带名称的表情暂不处理
            return null;
        }
        LPMessageDataModel msg = new LPMessageDataModel();
        if (type == MESSAGE_TYPE_EMOJI) {
            msg.type = "emoji";
            msg.key = key;
        } else if (type == MESSAGE_TYPE_IMG) {
            msg.type = "image";
            msg.url = url;
            // The image size comes from the caller's arguments, not from the message markup.
            msg.height = imgHeight;
            msg.width = imgWidth;
        }
        return msg;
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
        // Clearing the fields first stops values from an earlier message leaking into this result.
        this.message = message;
        name = null;
        url = null;
        key = null;
        type = -1;
        analyzeMessage(this.message);
    }

    public void setExpressions(List<LPExpressionModel> expressions) {
        // Adds to the existing map rather than replacing it, and a null list is ignored.
        if (expressions != null) {
            for (LPExpressionModel bean : expressions) {
                hmEmojiServer.put(bean.key, bean.getUrl());
            }
        }
    }
}
