// Stand-in for datatransport's LogEventDropped, here only its Reason with its number. The spelling
// is the library's.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {

    public enum Reason {
        INVALID_PAYLOD(5);

        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
