// Stands in for Realm's io.realm.internal.OsSchemaInfo: the schemas of all model classes.
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> classes = new HashMap<>();

    public OsSchemaInfo(Collection objectSchemaInfos) {
        for (Object info : objectSchemaInfos) {
            classes.put(((OsObjectSchemaInfo) info).getClassName(), (OsObjectSchemaInfo) info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo info = classes.get(className);
        if (info == null) {
            throw new IllegalArgumentException("'" + className + "' is not part of the schema");
        }
        return info;
    }
}
