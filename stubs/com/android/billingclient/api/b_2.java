// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated b_2).
package com.android.billingclient.api;

public interface b_2 {
    void d(i_2 billingResult);
}
