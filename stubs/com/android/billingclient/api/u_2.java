// Stand-in for Play Billing's testing-override client (obfuscated u_2): behaves as c_2.
package com.android.billingclient.api;

import android.content.Context;

public final class u_2 extends c_2 {
    public u_2(j_2 params, Context context, PurchasesUpdatedListener listener) {
        super(params, context, listener);
    }
}
