package com.baijiayun.livecore.models;

/** A gift: its type and amount. */
public class LPGiftModel extends LPDataModel {
    public int type;
    /**
     * A double, so fractional amounts are kept.
     */
    public double amount;
    public long timestamp;
}
