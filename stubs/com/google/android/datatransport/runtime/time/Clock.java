// Stand-in for datatransport's Clock: getTime in ms.
package com.google.android.datatransport.runtime.time;

public interface Clock {
    long getTime();
}
