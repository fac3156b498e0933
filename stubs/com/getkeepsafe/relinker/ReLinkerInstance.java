// Stand-in for ReLinker's ReLinkerInstance as AppHelpers uses it: log(format, args).
package com.getkeepsafe.relinker;

import android.util.Log;

import java.util.Locale;

public final class ReLinkerInstance {
    public void log(String format, Object... args) {
        Log.d("ReLinker", String.format(Locale.US, format, args));
    }
}
