/*
 * Pairs a value with a list of string tags. The varargs constructor wraps the array in a
 * fixed-size list, while the list constructor keeps the given list.
 */
package com.nj.baijiayun.module_public.helper;

import java.util.Arrays;
import java.util.List;

public class TaggedValue<T> {

    private T value;

    private List<String> tags;

    public TaggedValue(T value, String... tags) {
        this.value = value;
        this.tags = Arrays.asList(tags);
    }

    public TaggedValue(T value, List<String> tags) {
        this.value = value;
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public T getValue() {
        return value;
    }
}
