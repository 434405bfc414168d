/*
 * Returns a converter for every type and never null, so every body on a Retrofit that uses this
 * factory goes through here.
 */
package com.nj.baijiayun.module_public.helper;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads graph.qq.com's answers, which come wrapped as a script call: callback( {...} );
 */
public class QqConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            String text = body.string();
            // Keeps the text from the first '{' to the last '}', e.g. callback( {"a":1} ); becomes
            // {"a":1}, then Gson reads it as the asked type.
            return new Gson().fromJson(text.substring(text.indexOf('{'), text.lastIndexOf('}') + 1), type);
        };
    }
}
