/*
 * Holds one boxed rate, so an absent value stays null rather than 0.
 */
package com.baijiayun.livecore.models;

public class LPPresenterLossRateModel extends LPDataModel {
    public Double rate;
}
