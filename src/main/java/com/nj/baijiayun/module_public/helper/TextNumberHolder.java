/*
 * A mutable holder for a text and an int. getTextAsInt parses the text and returns 0 when it is
 * null or not an integer.
 */
package com.nj.baijiayun.module_public.helper;

public class TextNumberHolder {

    private String text;

    private int number;

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    public int getTextAsInt() {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setText(String text) {
        this.text = text;
    }
}
