package com.nj.baijiayun.module_distribution.bean;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;

/**
 * A course on sale through distribution, with the commission a share earns (in cents, or per
 * cent when commissionType is 2).
 */
public class DtbCourseBean extends PublicCourseBean {
    /**
     * A sum in cents or a percentage, depending on commissionType. Always read the two together.
     */
    private int commission;
    private int commissionType;

    public int getCommission() {
        return commission;
    }

    public int getCommissionType() {
        return commissionType;
    }

    /**
     * The only setter, so the page's commission type can be put on each course.
     */
    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }
}
