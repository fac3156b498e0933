/*
 * Represents the fixed version 1.7.10 as one packed integer, so ordering, equality and hashing all
 * reduce to integer operations on that code. CURRENT is the shared instance.
 */
package app.common;

import app.checks.NullChecks;

import kotlin.ranges.IntRange;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;

    public Version() {
        IntRange rangeLeft = new IntRange(0, 255);
        // Each component is tested only against the upper bound 255 of its range. All three pass,
        // so the constructor does not throw.
        byte validLeft = (byte) (1 <= rangeLeft.getLast() ? 1 : 0);

        IntRange rangeMid = new IntRange(0, 255);
        byte validMid = (byte) (7 <= rangeMid.getLast() ? 1 : 0);

        IntRange rangeRight = new IntRange(0, 255);
        byte validRight = (byte) (10 <= rangeRight.getLast() ? 1 : 0);

        if ((validLeft != 0 && validMid != 0 && validRight != 0) == false) {
            throw new IllegalArgumentException("Version components are out of range: 1.7.10".toString());
        }
        // Packs the components into 8-bit fields: 65536 + 1792 + 10 = 67338. A higher first
        // component outweighs any second or third component within 0 to 255.
        this.code = (1 << 16) + (7 << 8) + 10;
    }

    @Override
    public int compareTo(Object other) {
        Version otherVersion = (Version) other;
        NullChecks.checkNotNullParameter("other", otherVersion);
        // The sign of the difference gives the order. Packed codes stay below 2^24, so the
        // subtraction cannot overflow.
        return this.code - otherVersion.code;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version otherVersion = obj instanceof Version ? (Version) obj : null;
        if (otherVersion == null) {
            return false;
        }
        return this.code == otherVersion.code;
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return "1.7.10";
    }
}
