// Stand-in for Play Billing's BillingClientImpl (obfuscated c_2). No Play Store here: the client connects,
// but a purchase flow ends with BILLING_UNAVAILABLE and nothing is owned. Only a test may hand in a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public class c_2 {
    private static Purchase testPurchase;
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public c_2(j_2 params, Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    /** Test hook: the next purchase flow ends with this purchase. */
    public static synchronized void setTestPurchase(Purchase purchase) {
        testPurchase = purchase;
    }

    /** startConnection. */
    public void e(BillingClientStateListener listener) {
        // The listener is called at once, on the caller's thread, with code 0; Play Billing binds
        // to the Play Store service and reports setup later.
        ready = true;
        listener.onBillingSetupFinished(new i_2(0));
    }

    public i_2 launchBillingFlow(Activity activity, String productId) {
        Purchase purchase;
        synchronized (c_2.class) {
            purchase = testPurchase;
        }
        i_2 result = new i_2(!ready ? 2 : purchase == null ? 3 : 0);
        purchasesListener.onPurchasesUpdated(result, result.a == 0 ? Collections.singletonList(purchase) : null);
        return result;
    }

    public void acknowledgePurchase(String purchaseToken, b_2 listener) {
        boolean owned;
        synchronized (c_2.class) {
            owned = testPurchase != null && purchaseToken != null
                    && purchaseToken.equals(testPurchase.c.optString("purchaseToken", testPurchase.c.optString("token")));
        }
        listener.d(new i_2(!ready ? 2 : owned ? 0 : 8));
    }
}
