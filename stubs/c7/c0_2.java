// Stands in for the helper (c7.c0_2) whose r(Context) gives ExoPlayer's DefaultBandwidthMeter.
package c7;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import x2.m_2;

public final class c0_2 {

    public static m_2 r(Context context) {
        return new m_2(DefaultBandwidthMeter.getSingletonInstance(context));
    }
}
