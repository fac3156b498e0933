// Stand-in for an R8-merged FileFilter lambda (Realm's CPU count); kind 1: the file name matches the pattern.
package filters;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {
    private final int kind;
    private final Pattern pattern;

    public PatternFileFilter(int kind, Pattern pattern) {
        this.kind = kind;
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File file) {
        if (kind != 1) throw new IllegalStateException("kind " + kind);
        return pattern.matcher(file.getName()).matches();
    }
}
