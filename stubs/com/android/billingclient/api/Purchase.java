// Stand-in for Play Billing's Purchase: c = the parsed original JSON (orderId, purchaseToken, ...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject c;

    public Purchase(String originalJson) throws JSONException {
        this.c = new JSONObject(originalJson);
    }
}
