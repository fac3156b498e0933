// Stand-in for Play Billing's BillingClientStateListener (real name; obfuscated name not visible in the code).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(i_2 billingResult);

    void onBillingServiceDisconnected();
}
