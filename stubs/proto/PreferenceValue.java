// Stand-in for DataStore's PreferencesProto.Value; the real proto message holds the value.
package proto;

import androidx.datastore.preferences.PreferencesProto;

public final class PreferenceValue {
    public enum ValueCase { BOOLEAN, FLOAT, DOUBLE, INTEGER, LONG, STRING, STRING_SET, VALUE_NOT_SET }

    PreferencesProto.Value proto;

    PreferenceValue(PreferencesProto.Value proto) {
        this.proto = proto;
    }

    public ValueCase getValueCase() {
        // The real proto's case is mapped by name, so a case that ValueCase lacks makes valueOf
        // throw IllegalArgumentException.
        return ValueCase.valueOf(proto.getValueCase().name());
    }

    public boolean getBoolean() {
        return proto.getBoolean();
    }

    public float getFloat() {
        return proto.getFloat();
    }

    public double getDouble() {
        return proto.getDouble();
    }

    public int getInteger() {
        return proto.getInteger();
    }

    public long getLong() {
        return proto.getLong();
    }

    public String getString() {
        return proto.getString();
    }

    public StringSet getStringSet() {
        return new StringSet(proto.getStringSet());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setBoolean(PreferenceValue value, boolean v) {
        value.proto = PreferencesProto.Value.newBuilder().setBoolean(v).build();
    }

    public static void setFloat(PreferenceValue value, float v) {
        value.proto = PreferencesProto.Value.newBuilder().setFloat(v).build();
    }

    public static void setDouble(PreferenceValue value, double v) {
        value.proto = PreferencesProto.Value.newBuilder().setDouble(v).build();
    }

    public static void setInteger(PreferenceValue value, int v) {
        value.proto = PreferencesProto.Value.newBuilder().setInteger(v).build();
    }

    public static void setLong(PreferenceValue value, long v) {
        value.proto = PreferencesProto.Value.newBuilder().setLong(v).build();
    }

    public static void setString(PreferenceValue value, String v) {
        value.proto = PreferencesProto.Value.newBuilder().setString(v).build();
    }

    public static void setStringSet(PreferenceValue value, StringSet.Builder v) {
        value.proto = PreferencesProto.Value.newBuilder().setStringSet(v.build().proto).build();
    }

    public static final class Builder extends MessageBuilder<PreferenceValue> {
        Builder() {
            super(new PreferenceValue(PreferencesProto.Value.getDefaultInstance()));
        }

        @Override
        protected PreferenceValue copy(PreferenceValue message) {
            return new PreferenceValue(message.proto);
        }
    }
}
