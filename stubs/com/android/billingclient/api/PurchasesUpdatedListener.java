// Stand-in for Play Billing's PurchasesUpdatedListener (real name; obfuscated name not visible in the code).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(i_2 billingResult, List<Purchase> purchases);
}
