// Stand-in for static helpers R8 merged under com.bumptech.glide.c_2 (not Glide): Tasks.forResult, Assertions.checkState.
package com.bumptech.glide;

public final class c_2 {
    /** Tasks.forResult. */
    public static q5.p_2 N(Object result) {
        return new q5.p_2(result, null);
    }

    /** Assertions.checkState. */
    public static void r(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
