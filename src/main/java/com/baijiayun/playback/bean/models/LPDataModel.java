/*
 * Empty base class that most playback data models here extend; it adds no state.
 */
package com.baijiayun.playback.bean.models;

public class LPDataModel {

    public LPDataModel() {
    }
}
