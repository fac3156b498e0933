// Stand-in for Crashlytics' KeysMap string helper.
package com.google.firebase.crashlytics.internal.metadata;

public final class KeysMap {
    /** sanitizeString: trimmed and cut to maxLength; null stays null. */
    public static String sanitizeString(int maxLength, String value) {
        if (value == null) return null;
        value = value.trim();
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
}
