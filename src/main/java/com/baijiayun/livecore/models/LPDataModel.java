/*
 * Empty base type that most models here extend, with a public no-argument constructor.
 */
package com.baijiayun.livecore.models;

public class LPDataModel {

    public LPDataModel() {
    }
}
