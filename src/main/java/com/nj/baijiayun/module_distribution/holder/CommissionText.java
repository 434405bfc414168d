package com.nj.baijiayun.module_distribution.holder;

import com.nj.baijiayun.module_public.helper.PriceFormatter;

/**
 * Price and commission texts of the distribution rows.
 */
final class CommissionText {

    private CommissionText() {
    }

    static String price(String price) {
        // Prefixes the yuan sign. The price string is shown exactly as given.
        return "¥" + price;
    }

    /** A commission in cents, or (type 2) per cent of the price. */
    static String commission(int commission, int commissionType) {
        // For example, 15 with type 2 gives "赚15%". Any other type treats the number as cents and
        // formats it with PriceFormatter.
        return "赚" + (commissionType == 2 ? commission + "%" : price(PriceFormatter.formatCentsTrimmed(commission)));
    }
}
