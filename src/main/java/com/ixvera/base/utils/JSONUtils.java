package com.ixvera.base.utils;

import com.google.gson.Gson;

/**
 * JSON through Gson.
 */
public class JSONUtils {
    private static final Gson gson = new Gson();

    /**
     * The object read from json, or null when json is empty or not JSON of that shape.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonStr(Object object) {
        return gson.toJson(object);
    }
}
