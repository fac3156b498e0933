// Stand-in for Crashlytics UserMetadata (obfuscated androidx.appcompat.widget.e3_2): user id and its worker.
package androidx.appcompat.widget;

import java.util.concurrent.atomic.AtomicMarkableReference;

public final class e3_2 {
    /** userId; the mark means "changed, not yet persisted". */
    public final AtomicMarkableReference<String> y = new AtomicMarkableReference<>(null, false);
    /** backgroundWorker. */
    public final i.g_2 t;

    public e3_2(i.g_2 worker) {
        this.t = worker;
    }
}
