package com.nj.baijiayun.module_distribution.bean;

/**
 * The header over a channel's items: courses or books.
 */
public class ChannelBean {
    private boolean book;

    /**
     * Both setters return this, so a header can be built and typed in one expression.
     */
    public ChannelBean setCourseType() {
        book = false;
        return this;
    }

    public ChannelBean setBookType() {
        book = true;
        return this;
    }

    public boolean isBook() {
        return book;
    }
}
