// Stand-in for DataStore's MutablePreferences: a key-value map that refuses changes once frozen.
package preferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutablePreferences {
    private final Map<PreferenceKey, Object> preferencesMap;
    /**
     * The frozen state is fixed at construction here, whereas DataStore's MutablePreferences keeps
     * it in an AtomicBoolean that freeze() can set later.
     */
    private final boolean frozen;

    public MutablePreferences(Map<PreferenceKey, Object> preferencesMap, boolean startFrozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = startFrozen;
    }

    public MutablePreferences(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    public Map<PreferenceKey, Object> getPreferencesMap() {
        return preferencesMap;
    }

    public void checkNotFrozen() {
        if (frozen) throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
    }

    /** Sets or, for null, removes a value; sets are stored as unmodifiable copies. */
    public void setUnchecked(PreferenceKey key, Object value) {
        checkNotFrozen();
        if (value == null) {
            preferencesMap.remove(key);
        } else {
            preferencesMap.put(key, value instanceof Set ? Collections.unmodifiableSet(new HashSet<>((Set<?>) value)) : value);
        }
    }
}
