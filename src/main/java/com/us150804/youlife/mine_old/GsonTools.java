/*
 * Converts between JSON text and Java objects with Gson. toJson and toObject build a fresh default
 * Gson on each call and return null when conversion throws; toObject also prints the stack trace.
 * toObjectList parses a JSON array one element at a time, and the JSONObject overloads pass
 * through to the String ones. fromJson builds a Gson that reads the token's exact type with
 * MapTypeAdapter, which turns untyped JSON into lists, LinkedTreeMaps, strings, longs, doubles,
 * booleans and nulls.
 */
package com.us150804.youlife.mine_old;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.us150804.youlife.adapter.StringNullAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gson解析json的工具类
 */
public class GsonTools {
    private static final String TAG = "GsonTools";

    /**
     * 将Object转换成json字符串
     */
    public static String toJson(Object object) {
        try {
            Gson gson = new Gson();
            return gson.toJson(object);
        } catch (Exception e) {

        }
        return null;
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T toObject(JSONObject json, Class<T> clazz) {
        return toObject(json.toString(), clazz);
    }

    public static <T> List<T> toObjectList(JSONObject json, Class<T> clazz) {
        // Wraps the single object in a one-element array, so the result holds one converted item,
        // or is empty on failure.
        return toObjectList(new JSONArray().put(json).toString(), clazz);
    }

    public static <T> List<T> toObjectList(String json, Class<T> clazz) {
        T t = null;
        List<T> list = new ArrayList<T>();
        // Any failure ends the loop: invalid JSON yields an empty list, and a bad element returns
        // the items parsed before it.
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();

            int len = array.length();

            for (int i = 0; i < len; ++i) {
                t = gson.fromJson(array.getString(i), clazz);
                list.add(t);
            }
        } catch (Exception e) {

        }
        return list;
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(token.getType(), new MapTypeAdapter())
                .registerTypeAdapterFactory(new GsonTools.NullStringToEmptyAdapterFactory<T>())
                .create();
        T result = gson.fromJson(json, token.getType());
        return result;
    }

    public static class MapTypeAdapter extends TypeAdapter<Object> {

        @Override
        public Object read(JsonReader in) throws IOException {
            // peek inspects the next token without consuming it, so the branch is chosen before
            // any value is read.
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    in.beginArray();
                    while (in.hasNext()) {
                        // Each element is read recursively, so nested arrays and objects become
                        // nested lists and maps.
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;

                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<String, Object>();
                    in.beginObject();
                    while (in.hasNext()) {
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;

                case STRING:
                    return in.nextString();

                case NUMBER:
                    // Every number is read as a double: whole values within long range come back
                    // as Long and others as Double, e.g. 3 or 3.0 gives 3L, 2.5 stays 2.5, and
                    // 1e19 stays a Double; integers above 2^53 may already have lost precision in
                    // the double.
                    double dbNum = in.nextDouble();
                    if (dbNum > 9223372036854775807L) {
                        return dbNum;
                    }
                    // 判断是否含有小数位.0
                    long longNum = (long) dbNum;
                    if (dbNum == longNum) {
                        return longNum;
                    } else {
                        return dbNum;
                    }
                case BOOLEAN:
                    return in.nextBoolean();

                case NULL:
                    in.nextNull();
                    return null;

                default:
                    // Reached only for tokens that cannot start a value, such as END_ARRAY,
                    // END_OBJECT, NAME or END_DOCUMENT.
                    throw new IllegalStateException();
            }

        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // Intentionally left blank
        }
    }

    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for non-String types lets Gson fall through to its other adapters;
            // String values use StringNullAdapter.
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }


}
