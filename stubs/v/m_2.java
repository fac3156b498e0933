// Stands in for the obfuscated ConstraintLayout ConstraintSet (v.m_2): c clone, a applyTo,
// k setGuidelinePercent, f(id) the constraint whose layout fields d/e/f (guide begin, end,
// percent) are written by callers and applied by a().
package v;

import android.util.SparseArray;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public final class m_2 extends ConstraintSet {

    private final SparseArray<Constraint> written = new SparseArray<>();

    public void c(ConstraintLayout layout) {
        clone(layout);
    }

    public void k(int guidelineId, float percent) {
        setGuidelinePercent(guidelineId, percent);
    }

    public Constraint f(int viewId) {
        Constraint constraint = written.get(viewId);
        if (constraint == null) {
            constraint = new Constraint();
            written.put(viewId, constraint);
        }
        return constraint;
    }

    /** Writes the guideline fields set through f(), then applies to the layout. */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < written.size(); i++) {
            int id = written.keyAt(i);
            Layout guide = written.valueAt(i).d;
            // ConstraintLayout uses percent first, then begin, then end.
            if (guide.f != -1) {
                setGuidelinePercent(id, guide.f);
            } else if (guide.d != -1) {
                setGuidelineBegin(id, guide.d);
            } else if (guide.e != -1) {
                setGuidelineEnd(id, guide.e);
            }
        }
        applyTo(layout);
    }

    public static final class Constraint {
        public final Layout d = new Layout();
    }

    public static final class Layout {
        public int d = -1;
        public int e = -1;
        public float f = -1;
    }
}
