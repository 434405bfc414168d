package com.nj.baijiayun.module_main.bean.wx;

import com.nj.baijiayun.module_public.bean.IChannel;

/**
 * A channel header of the home page list.
 */
public class ChannelInfoBean implements IChannel {
    /**
     * There are no accessors here. The fields are filled from JSON.
     */
    private int id;
    private String title;
}
