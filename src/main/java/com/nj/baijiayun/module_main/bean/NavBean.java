/*
 * Holds a navigation entry from JSON, whose router field is filled from the key url, and offers a
 * helper that hyphenates a string before capitals.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class NavBean {

    private String name;
    @SerializedName("nav_img")
    private String navImg;
    @SerializedName("url")
    private String router;

    /**
     * Puts '-' before each ASCII capital A–Z after the first char and keeps the case, so
     * "myCourse" becomes "my-Course". j tracks the output length, and an empty url throws an index
     * exception.
     */
    public String changeUrl(String url) {    //数组拓展为原来的2倍， 设置默认值是‘\0’
        char newupchar[] = new char[url.length() * 2];
        newupchar[0] = url.charAt(0);
        int j = 1;
        for (int i = 1; i < url.length(); i++, j++) {
            if (url.charAt(i) > '@' && url.charAt(i) < '[') {
                newupchar[j] = '-';
                j++;

            }
            newupchar[j] = url.charAt(i);
        }
        return String.valueOf(newupchar, 0, j);
    }

    public String getName() {
        return name;
    }

    public String getNavImg() {
        return navImg;
    }

    public String getRouter() {
        return router;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavImg(String navImg) {
        this.navImg = navImg;
    }

}
