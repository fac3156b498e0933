// Stand-in for DataStore's PreferencesProto.StringSet; the real proto message holds the strings.
package proto;

import androidx.datastore.preferences.PreferencesProto;

import java.util.List;

public final class StringSet {
    PreferencesProto.StringSet proto;

    StringSet(PreferencesProto.StringSet proto) {
        this.proto = proto;
    }

    public List<String> getStringsList() {
        return proto.getStringsList();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void addAllStrings(StringSet set, Iterable<?> values) {
        PreferencesProto.StringSet.Builder builder = set.proto.toBuilder();
        // Each value is cast to String, so a non-string element throws ClassCastException at run
        // time rather than being refused by the parameter type.
        for (Object value : values) builder.addStrings((String) value);
        set.proto = builder.build();
    }

    public static final class Builder extends MessageBuilder<StringSet> {
        Builder() {
            super(new StringSet(PreferencesProto.StringSet.getDefaultInstance()));
        }

        @Override
        protected StringSet copy(StringSet message) {
            return new StringSet(message.proto);
        }
    }
}
