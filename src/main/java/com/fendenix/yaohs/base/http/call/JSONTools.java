package com.fendenix.yaohs.base.http.call;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON 工具 (fastjson): writes objects as JSON and reads JSON back into beans, lists and maps.
 */
public class JSONTools {

    public static String toJSON(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * For generic types, e.g. {@code new TypeToken<List<X>>() {}.getType()} or a callback's type
     * argument.
     */
    public static <T> T fromJson(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    /**
     * The map returned is fastjson's JSONObject.
     */
    public static Map<String, Object> fromJsonMap(String json) {
        return JSON.parseObject(json);
    }

    /**
     * Copies the fields of one model into another class by name, through JSON.
     */
    public static <T> T modelAconvertoB(Object a, Class<T> b) {
        // Only what fastjson writes from a and can set on b carries over. Fields b lacks are
        // dropped.
        return JSON.parseObject(JSON.toJSONString(a), b);
    }
}
