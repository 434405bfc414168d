// Stand-in for Umeng push's message (Umeng push is not served): what a push carries.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String title;
    public String text;
    /** What a click does: "go_app", "go_url", "go_activity" or "go_custom". */
    public String after_open = "go_app";
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra = new HashMap<>();
}
