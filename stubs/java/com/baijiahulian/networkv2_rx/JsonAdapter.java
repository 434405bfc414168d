// Stand-in for the vendor's rx network JSON hook (not served): turns bodies into models and back.
package com.baijiahulian.networkv2_rx;

public interface JsonAdapter {

    <T> T jsonStringToModel(Class<T> cls, String jsonString);

    String modelToJsonString(Object value);
}
