package com.nj.baijiayun.module_public.temple;

/**
 * An action a web page posts to the app: its name and its data as JSON.
 */
public class JsActionDataBean {
    private String name;
    /**
     * Left as a JSON string for the action's handler to read.
     */
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
