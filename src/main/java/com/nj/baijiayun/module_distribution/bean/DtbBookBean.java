package com.nj.baijiayun.module_distribution.bean;

/**
 * A book on sale through distribution, with its price and the commission a share earns (in cents,
 * or per cent when commissionType is 2).
 */
public class DtbBookBean {
    private int id;
    private String title;
    private String cover;
    private String price;
    /**
     * A sum in cents or a percentage, depending on commissionType. Always read the two together.
     */
    private int commission;
    private int commissionType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public int getCommission() {
        return commission;
    }

    public int getCommissionType() {
        return commissionType;
    }

    /**
     * The only setter. The type can be given after parsing, for instance from DtbPageBean's
     * page-wide commission_type.
     */
    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }
}
