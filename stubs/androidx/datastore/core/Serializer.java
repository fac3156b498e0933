// Stand-in for DataStore's Serializer (marker; AppHelpers defines readFrom/writeTo).
package androidx.datastore.core;

/**
 * DataStore's Serializer declares defaultValue, readFrom and writeTo, but this one declares none.
 */
public interface Serializer {
}
