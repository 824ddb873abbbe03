/*
 * Gson helpers for the live module that read numeric fields leniently and turn parse failures into
 * null. Every getGson() call builds a fresh Gson with IntTypeAdapter registered for int and
 * Integer, so an int field accepts a JSON number, a numeric string or an empty string. The
 * fromJson overloads and fromJsonMap catch any exception and return null, so a null result can
 * mean malformed input as well as JSON null. modelAconvertoB uses a plain Gson and does not get
 * the lenient int handling.
 */
package com.gardevan.live.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class JSONLiveTools {

    /**
     * A new Gson is built on each call, so no instance is shared between threads.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();
    }

    public static <T> T fromJson(String str, Class<T> clazz) {
        try {
            return getGson().fromJson(str, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String str, Type typeOfT) {
        try {
            return getGson().fromJson(str, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        try {
            return getGson().fromJson(json, typeOfT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The raw TypeToken supplies only the target Type; the result is cast unchecked to T.
     */
    public static <T> T fromJson(String str, TypeToken typeToken) {
        try {
            return getGson().fromJson(str, typeToken.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, TypeToken typeToken) {
        try {
            return getGson().fromJson(json, typeToken.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> clazz) {
        try {
            return getGson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies an object into another class by writing it to JSON and reading it back, matching
     * fields by their JSON names; fields missing from the target class are dropped.
     */
    public static <A, T> T modelAconvertoB(A modelA, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(modelA);
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Numbers inside the map come back as Gson's default Object mapping, because the int adapter
     * applies only to int and Integer targets.
     */
    public static <T> T fromJsonMap(String str) {
        try {
            return getGson().fromJson(str, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the parameterized type List of convert.
     */
    public static final <T> Type buildType(Class<T> convert) {
        return TypeToken.getParameterized(List.class, convert).getType();
    }

    /**
     * Swallows serialization errors and returns "", unlike toJson below, which lets them
     * propagate.
     */
    public static final String toJSON(Object paramObject) {
        try {
            String str = getGson().toJson(paramObject);
            return str;
        } catch (Exception localException) {
        }
        return "";
    }

    public static String toJson(Object paramObject) {
        return getGson().toJson(paramObject);
    }

    /**
     * Reads int values leniently. Examples: 42 and "42" both give 42, "" gives 0, null gives null,
     * while "4.5" or a value beyond the int range makes parseInt fail.
     */
    public static class IntTypeAdapter extends TypeAdapter<java.lang.Number> {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // nextString also accepts an unquoted number token, which is why quoted and
                // unquoted numbers take the same path.
                String result = in.nextString();
                if ("".equals(result)) {
                    return 0;
                }
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                // Wrapped as JsonSyntaxException so the fromJson helpers above catch it and return
                // null.
                throw new JsonSyntaxException(e);
            }
        }
    }

}
