/*
 * Builds one shared Gson instance with lenient readers for booleans and ints, number-coded enums,
 * string-coded video definitions, seconds-based dates, a code/msg/data result wrapper and CDN
 * entries, then exposes thin helpers that serialize and parse through it. Class initialization
 * runs the static block before any helper can read gson, so every call sees the full set of
 * adapters. Most enum adapters map between a constant and its getType() value in both directions.
 * LPShortResultTypeAdapter hands the same configured gson to the networking layer's JsonAdapter
 * interface.
 */
package com.baijiayun.playback.util;

import android.util.Log;

import com.baijiahulian.networkv2_rx.JsonAdapter;
import com.baijiayun.playback.bean.models.LPShortResult;
import com.baijiayun.playback.context.PBConstants.LPEndType;
import com.baijiayun.playback.context.PBConstants.LPGiftType;
import com.baijiayun.playback.context.PBConstants.LPLinkType;
import com.baijiayun.playback.context.PBConstants.LPMediaType;
import com.baijiayun.playback.context.PBConstants.LPRoomType;
import com.baijiayun.playback.context.PBConstants.LPSpeakState;
import com.baijiayun.playback.context.PBConstants.LPUserState;
import com.baijiayun.playback.context.PBConstants.LPUserType;
import com.baijiayun.playback.context.PBConstants.VideoDefinition;
import com.baijiayun.videoplayer.bean.CDNInfo;
import com.baijiayun.videoplayer.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;

public class PBJsonUtils {
    public final static String TAG = PBJsonUtils.class.getSimpleName();
    /**
     * Shared converter used by every helper below and by LPShortResultTypeAdapter; it is assigned
     * once in the static block, and because the field is public and not final, replacing it
     * changes parsing for every caller.
     */
    public static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson looks adapters up by exact type, so the primitive and boxed forms are each
        // registered; without the primitive entry a boolean or int field would bypass the lenient
        // reader.
        gsonBuilder.registerTypeAdapter(boolean.class, new LPBooleanDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, new LPBooleanDeserializer());
        gsonBuilder.registerTypeAdapter(int.class, new LPIntegerDeserializer());
        gsonBuilder.registerTypeAdapter(Integer.class, new LPIntegerDeserializer());
        gsonBuilder.registerTypeAdapter(LPEndType.class, new LPEndTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPSpeakState.class, new LPSpeakStateDeserializer());
        gsonBuilder.registerTypeAdapter(LPUserState.class, new LPUserStateDeserializer());
        gsonBuilder.registerTypeAdapter(LPUserType.class, new LPUserTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPRoomType.class, new LPClassTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPMediaType.class, new LPMediaTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPLinkType.class, new LPLinkTypeDeserializer());
        gsonBuilder.registerTypeAdapter(LPShortResult.class, new LPShortResultDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new LPDateDeserializer());
        gsonBuilder.registerTypeAdapter(LPGiftType.class, new LPGiftSerializer());
        gsonBuilder.registerTypeAdapter(VideoDefinition.class, new LPVideoDefinitionTypeAdapter());
        gsonBuilder.registerTypeAdapter(CDNInfo.class, new CDNEncUrlDeserializer());
        gson = gsonBuilder.create();
    }

    public final static JsonParser jsonParser = new JsonParser();

    /**
     * Round-trips the object through gson text, so the custom serializers apply, e.g. enums become
     * their type codes and dates become seconds. A null object becomes the empty string, which
     * does not parse to a JSON object, and an object that serializes to an array or primitive also
     * makes getAsJsonObject throw.
     */
    public static JsonObject toJsonObject(Object object) {
        return jsonParser.parse(toString(object)).getAsJsonObject();
    }

    /**
     * Throws when the text is not a JSON object, for example a top-level array.
     */
    public static JsonObject toJsonObject(String json) {
        return jsonParser.parse(json).getAsJsonObject();
    }

    /**
     * A null object gives the empty string; anything else goes through the shared gson with its
     * custom serializers.
     */
    public static String toString(Object object) {
        if (object == null) {
            return "";
        } else {
            return gson.toJson(object);
        }
    }

    /**
     * Null text or type yields null without touching gson. Malformed JSON is logged with the whole
     * input and then rethrown, so callers still see the JsonSyntaxException; other exceptions pass
     * through unlogged.
     */
    public static <T> T parseString(String json, Type type) {
        if (json == null || type == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "catch exception when format json str:" + json);
            throw e;
        }
    }

    /**
     * Unlike the Type overload, this one has no null guard and does not log syntax errors.
     */
    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> clazz) {
        return gson.fromJson(jsonObject, clazz);
    }

    /**
     * Reads a value as an int even when the payload uses another form. Example: 12 or "12" gives
     * 12, 3.7 gives 3 through the number's int conversion, true gives 1 because parsing the text
     * true as an int fails and the boolean branch runs, and "abc" gives 0 since it is neither a
     * number nor the word true. When both attempts fail the stack trace is printed and 0 is
     * returned, so this reader never throws.
     */
    public static class LPIntegerDeserializer implements JsonDeserializer<Integer> {

        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            int code = 0;
            try {
                code = json.getAsInt();
            } catch (Exception e) {
                try {
                    code = json.getAsBoolean() ? 1 : 0;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return code;
        }

    }

    /**
     * Accepts JSON booleans and numbers: true and false map directly, any nonzero number or
     * numeric string such as "2" is true, and 0 is false. The string "true" is not a JSON boolean
     * and fails the int parse, so it yields false, as do other non-numeric strings, objects and
     * arrays through the catch; this reader never throws.
     */
    public static class LPBooleanDeserializer implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) throws JsonParseException {
            try {
                JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
                if (jsonPrimitive.isBoolean()) {
                    return jsonPrimitive.getAsBoolean();
                } else {
                    return jsonPrimitive.getAsInt() != 0;
                }
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Reads the numeric code and leaves the choice of constant to LPEndType.from; writing emits
     * the constant's getType() value.
     */
    public static class LPEndTypeDeserializer implements JsonDeserializer<LPEndType>, JsonSerializer<LPEndType> {

        @Override
        public LPEndType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return LPEndType.from(json.getAsInt());
        }

        @Override
        public JsonElement serialize(LPEndType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Compares the JSON number with each constant's getType() and returns the first match, or null
     * when none matches; getAsInt also accepts numeric strings, and a non-numeric value throws on
     * the first comparison. The gift, user state, speak state, room, media and link type adapters
     * below follow the same pattern.
     */
    public static class LPUserTypeDeserializer implements JsonDeserializer<LPUserType>, JsonSerializer<LPUserType> {

        @Override
        public LPUserType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPUserType userType : LPUserType.values()) {
                if (json.getAsInt() == userType.getType()) {
                    return userType;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPUserType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    public static class LPGiftSerializer implements JsonDeserializer<LPGiftType>, JsonSerializer<LPGiftType> {

        @Override
        public LPGiftType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPGiftType gift : LPGiftType.values()) {
                if (json.getAsInt() == gift.getType()) {
                    return gift;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPGiftType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Treats the JSON number as Unix seconds: 1500000000 becomes a Date at 1500000000000 ms.
     * Writing divides by 1000 and drops the remainder, so 1999 ms is written as 1 and sub-second
     * precision is lost on a round trip.
     */
    public static class LPDateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new Date(json.getAsLong() * 1000);
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getTime() / 1000);
        }
    }

    public static class LPUserStateDeserializer implements JsonDeserializer<LPUserState>, JsonSerializer<LPUserState> {

        @Override
        public LPUserState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPUserState userState : LPUserState.values()) {
                if (json.getAsInt() == userState.getType()) {
                    return userState;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPUserState src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    public static class LPSpeakStateDeserializer implements JsonDeserializer<LPSpeakState>, JsonSerializer<LPSpeakState> {

        @Override
        public LPSpeakState deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPSpeakState speakState : LPSpeakState.values()) {
                if (json.getAsInt() == speakState.getType()) {
                    return speakState;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPSpeakState src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    public static class LPClassTypeDeserializer implements JsonDeserializer<LPRoomType>, JsonSerializer<LPRoomType> {

        @Override
        public LPRoomType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPRoomType classType : LPRoomType.values()) {
                if (json.getAsInt() == classType.getType()) {
                    return classType;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPRoomType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    public static class LPMediaTypeDeserializer implements JsonDeserializer<LPMediaType>, JsonSerializer<LPMediaType> {

        @Override
        public LPMediaType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPMediaType mediaType : LPMediaType.values()) {
                if (json.getAsInt() == mediaType.getType()) {
                    return mediaType;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPMediaType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    public static class LPLinkTypeDeserializer implements JsonDeserializer<LPLinkType>, JsonSerializer<LPLinkType> {

        @Override
        public LPLinkType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (LPLinkType linkType : LPLinkType.values()) {
                if (json.getAsInt() == linkType.getType()) {
                    return linkType;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(LPLinkType src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Builds the result by hand from the code, msg and data keys; data stays an unparsed
     * JsonElement so callers can map it to their own type later. Both code and msg must be present
     * with primitive values, otherwise get returns null or the conversion throws; a missing data
     * key just leaves data null.
     */
    public static class LPShortResultDeserializer implements JsonDeserializer<LPShortResult> {

        @Override
        public LPShortResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();
            LPShortResult shortResult = new LPShortResult();
            shortResult.errNo = jsonObject.get("code").getAsInt();
            shortResult.message = jsonObject.get("msg").getAsString();
            shortResult.data = jsonObject.get("data");
            return shortResult;
        }
    }

    /**
     * Exposes the shared configured gson through the networking library's JsonAdapter interface,
     * so models converted there get the same lenient and enum adapters as the helpers above.
     */
    public static class LPShortResultTypeAdapter implements JsonAdapter {

        @Override
        public <T> T jsonStringToModel(Class<T> cls, String jsonString) {
            return gson.fromJson(jsonString, cls);
        }

        @Override
        public String modelToJsonString(Object value) {
            return gson.toJson(value);
        }
    }

    /**
     * Unlike the numeric enum adapters, this one matches on text: the JSON string is compared with
     * each constant's getType() string, and null is returned when nothing matches.
     */
    public static class LPVideoDefinitionTypeAdapter implements JsonDeserializer<VideoDefinition>, JsonSerializer<VideoDefinition> {

        @Override
        public VideoDefinition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            for (VideoDefinition definition : VideoDefinition.values()) {
                if (definition.getType().equals(json.getAsString())) {
                    return definition;
                }
            }
            return null;
        }

        @Override
        public JsonElement serialize(VideoDefinition src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.getType());
        }
    }

    /**
     * Decodes the enc_url field into url before mapping, discarding any url already present;
     * entries without enc_url are mapped unchanged. The incoming JsonObject is edited in place.
     */
    public static class CDNEncUrlDeserializer implements JsonDeserializer<CDNInfo> {

        @Override
        public CDNInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            JsonObject object = json.getAsJsonObject();
            if (object.has("enc_url")) {
                if (object.has("url")) {
                    object.remove("url");
                }
                object.addProperty("url", Utils.decodeUrl(object.get("enc_url").getAsString()));
            }
            // A plain Gson has no adapter registered for CDNInfo, so mapping here cannot re-enter
            // this deserializer; it also means the lenient boolean, int and enum adapters do not
            // apply to CDNInfo fields.
            Gson gson = new Gson();
            return gson.fromJson(object, typeOfT);
        }
    }

}
