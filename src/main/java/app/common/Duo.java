/*
 * Holds an immutable pair of values of any type, either of which may be null. Equality, hashing
 * and the "(first, second)" text are all derived from both parts.
 */
package app.common;

import app.checks.NullChecks;

import java.io.Serializable;

public final class Duo implements Serializable {
    public final Object first;
    public final Object second;

    public Duo(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Duo)) {
            return false;
        }
        Duo otherDuo = (Duo) other;
        if (!NullChecks.areEqual(this.first, otherDuo.first)) {
            return false;
        }
        return NullChecks.areEqual(this.second, otherDuo.second);
    }

    public int hashCode() {
        Object obj = this.first;
        // A null part hashes as 0. The first part's hash is multiplied by 31 before the second is
        // added, so the pairs (a, b) and (b, a) usually hash differently.
        int hashCode = (obj != null ? obj.hashCode() : 0) * 31;
        Object obj2 = this.second;
        return hashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
