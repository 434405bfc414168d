/*
 * Builds one shared gson in a static block and wraps it in helpers. The helpers parse text into
 * JsonObjects, write objects to text and read models from text or trees. The builder adds lenient
 * adapters for booleans and ints, second-based dates and the short-result envelope, plus a
 * number-based adapter for each listed enum. The nested converter lets the network layer use the
 * same instance.
 */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.network.json.JsonConverter;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * The live room's gson. Fields without a SerializedName go by their snake_case names. The enums of LPConstants that carry a numeric type go over the wire as
 * that number; booleans and ints accept either form; dates are Unix seconds; a short result reads
 * code, msg and data.
 */
public class LPJsonUtils {

    public static final JsonParser jsonParser = new JsonParser();
    /**
     * Public and non-final, so replacing it changes every helper here and the nested converter.
     */
    public static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        JsonDeserializer<Boolean> bool = (json, type, context) -> {
            JsonPrimitive p = json.getAsJsonPrimitive();
            // Numbers are true when nonzero: 0 reads false, 2 reads true.
            return p.isBoolean() ? p.getAsBoolean() : p.getAsInt() != 0;
        };
        JsonDeserializer<Integer> integer = (json, type, context) -> {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
            // An empty string reads as 0, and other numbers are cut toward zero through double, so
            // 3.7 reads as 3; true and false read as 1 and 0.
            return p.getAsString().isEmpty() ? 0 : (int) p.getAsDouble();
        };
        // Milliseconds are dropped on writing: 2500 ms is written as 2 and read back as 2000 ms.
        builder.registerTypeAdapter(boolean.class, bool).registerTypeAdapter(Boolean.class, bool)
                .registerTypeAdapter(int.class, integer).registerTypeAdapter(Integer.class, integer)
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong() * 1000))
                .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (src, type, context) -> new JsonPrimitive(src.getTime() / 1000))
                .registerTypeAdapter(LPShortResult.class, (JsonDeserializer<LPShortResult>) (json, type, context) -> {
                    JsonObject object = json.getAsJsonObject();
                    LPShortResult result = new LPShortResult();
                    // code must be present; msg falls back to "" when missing or null, and data is
                    // kept as the raw element, which is null when absent.
                    result.errNo = object.get("code").getAsInt();
                    result.message = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
                    result.data = object.get("data");
                    return result;
                });
        // Each listed enum must have a public int field named type; typeOf throws otherwise.
        for (Class<?> type : new Class<?>[]{LPConstants.LPMediaType.class, LPConstants.LPLinkType.class,
                LPConstants.LPRoomType.class, LPConstants.LPUserState.class, LPConstants.LPSpeakState.class,
                LPConstants.LPEndType.class, LPConstants.LPUserType.class, LPConstants.VideoDefinition.class,
                LPConstants.LPResolutionType.class, LPConstants.MediaSourceType.class}) {
            registerNumericEnum(builder, type);
        }
        gson = builder.create();
    }

    /** The enum is written as its public int field "type" and read back from it. */
    private static void registerNumericEnum(GsonBuilder builder, Class<?> enumType) {
        builder.registerTypeAdapter(enumType, (JsonSerializer<Object>) (src, type, context) -> new JsonPrimitive(typeOf(src)));
        builder.registerTypeAdapter(enumType, (JsonDeserializer<Object>) (json, type, context) -> {
            // A number that matches no constant reads as null rather than failing.
            int value = json.getAsInt();
            for (Object constant : enumType.getEnumConstants()) {
                if (typeOf(constant) == value) return constant;
            }
            return null;
        });
    }

    private static int typeOf(Object constant) {
        try {
            return constant.getClass().getField("type").getInt(constant);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as unchecked errors when the enum is written or read.
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject toJsonObject(Object object) {
        // The object is written to text by gson and parsed back into a tree.
        return jsonParser.parse(toString(object)).getAsJsonObject();
    }

    public static JsonObject toJsonObject(String json) {
        return jsonParser.parse(json).getAsJsonObject();
    }

    public static String toString(Object object) {
        // A null object becomes "" here instead of "null".
        return object == null ? "" : gson.toJson(object);
    }

    public static <T> T parseString(String json, Type type) {
        // A null string gives null.
        return json == null ? null : gson.fromJson(json, type);
    }

    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseJsonObject(JsonObject jsonObject, Class<T> clazz) {
        return gson.fromJson(jsonObject, clazz);
    }

    /** Hands the network layer the same gson. */
    public static class LPShortResultTypeAdapter implements JsonConverter {

        /**
         * Both directions go through the shared gson, so the network layer and these helpers agree
         * on every adapter above.
         */
        @Override
        public <T> T jsonStringToModel(Class<T> cls, String jsonString) {
            return gson.fromJson(jsonString, cls);
        }

        @Override
        public String modelToJsonString(Object value) {
            return gson.toJson(value);
        }
    }
}
