/*
 * Contract for turning any object into a JSON string and parsing a JSON string back into an
 * instance of a given class.
 */
package com.baijiayun.livecore.network.json;

public interface JsonConverter {

    String modelToJsonString(Object model);

    <T> T jsonStringToModel(Class<T> type, String jsonString);
}
