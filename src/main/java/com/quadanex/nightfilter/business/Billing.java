/*
 * Holds static in-app billing fields; initInApp ignores its context and sets the premium-license
 * flag to true, which is already its initial value.
 */
package com.quadanex.nightfilter.business;

import android.content.Context;

public final class Billing {
    public static final String SKU_PREMIUM_LICENSE = "";
    public static final int RC_REQUEST = 0;
    public static boolean isPremiumLicenseVersion = true;
    public static Object PremiumLicensePurchase;

    public static void initInApp(Context context) {
        isPremiumLicenseVersion = true;
    }

}
