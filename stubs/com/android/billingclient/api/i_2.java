// Stand-in for Play Billing's BillingResult (obfuscated i_2): a = response code (0 OK, 3 billing unavailable, 8 item not owned).
package com.android.billingclient.api;

public final class i_2 {
    public final int a;

    public i_2(int responseCode) {
        this.a = responseCode;
    }
}
