// Stand-in for Crashlytics CommonUtils string helper (obfuscated b7.d_2).
package b7;

public final class d_2 {
    /** sanitizeString: trimmed and cut to maxLength; null stays null. */
    public static String b(int maxLength, String value) {
        if (value == null) return null;
        value = value.trim();
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
}
