// Stand-in for DataStore's Serializer (marker; AppHelpers defines readFrom/writeTo).
package datastore;

public interface Serializer {
}
