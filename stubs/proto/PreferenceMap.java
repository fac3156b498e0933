// Stand-in for DataStore's PreferencesProto.PreferenceMap; parsing and writing are done by the real proto.
package proto;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreferenceMap {
    private final Map<String, PreferenceValue> preferences;

    PreferenceMap(Map<String, PreferenceValue> preferences) {
        this.preferences = preferences;
    }

    public static PreferenceMap parseFrom(InputStream input) throws IOException {
        Map<String, PreferenceValue> map = new LinkedHashMap<>();
        for (Map.Entry<String, PreferencesProto.Value> e : PreferencesProto.PreferenceMap.parseFrom(input).getPreferencesMap().entrySet()) {
            map.put(e.getKey(), new PreferenceValue(e.getValue()));
        }
        return new PreferenceMap(map);
    }

    public Map<String, PreferenceValue> getPreferencesMap() {
        return Collections.unmodifiableMap(preferences);
    }

    public static Map<String, PreferenceValue> internalGetMutablePreferences(PreferenceMap map) {
        return map.preferences;
    }

    public int getSerializedSize() {
        return toProto().getSerializedSize();
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        toProto().writeTo(output);
    }

    private PreferencesProto.PreferenceMap toProto() {
        PreferencesProto.PreferenceMap.Builder builder = PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry<String, PreferenceValue> e : preferences.entrySet()) builder.putPreferences(e.getKey(), e.getValue().proto);
        return builder.build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Unlike the generated builder, this one has no putPreferences or other setters; entries are
     * changed through internalGetMutablePreferences on instance, after copyOnWrite.
     */
    public static final class Builder extends MessageBuilder<PreferenceMap> {
        Builder() {
            super(new PreferenceMap(new LinkedHashMap<>()));
        }

        @Override
        protected PreferenceMap copy(PreferenceMap message) {
            return new PreferenceMap(new LinkedHashMap<>(message.preferences));
        }
    }
}
