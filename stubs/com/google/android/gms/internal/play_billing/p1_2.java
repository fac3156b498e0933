// Stand-in for Play Billing's internal logger (obfuscated p1_2): f = warning with exception.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class p1_2 {
    public static void f(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
