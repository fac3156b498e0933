// Stands in for the obfuscated com.google.gson.Gson (i_2; Gson itself is final), handing on
// to a real Gson: g toJson, b fromJson(class, json), c fromJson(json, type).
package com.google.gson;

import java.lang.reflect.Type;

public final class i_2 {

    private final Gson gson = new Gson();

    public String g(Object src) {
        return gson.toJson(src);
    }

    public <T> T b(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }

    public <T> T c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
