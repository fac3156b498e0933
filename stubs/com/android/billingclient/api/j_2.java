// Stand-in for Play Billing's PendingPurchasesParams (obfuscated j_2): a = enabled for one-time products;
// the constructor flag (prepaid plans) is not used here.
package com.android.billingclient.api;

public final class j_2 {
    public final boolean a = true;

    public j_2(boolean enablePrepaidPlans) {
    }
}
