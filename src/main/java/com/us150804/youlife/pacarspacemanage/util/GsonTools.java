/*
 * Converts between JSON text and Java objects with Gson, in static helpers that each build their
 * own Gson instance. Single-object reads swap String handling for StringNullAdapter through a
 * small factory. List reads first split an org.json array and convert its elements one by one. The
 * fromJson variants use MapTypeAdapter to turn any JSON into nested maps, lists and boxed values,
 * with whole numbers read as Long.
 */
package com.us150804.youlife.pacarspacemanage.util;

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
 * GSON处理
 *
 */
public class GsonTools {
    private final static String tag = "GsonTools";

    /**
     * Uses a plain Gson instance. Any exception is swallowed and null is returned.
     */
    public static String toJson(Object object) {
        String json = null;
        try {
            Gson gson = new Gson();
            json = gson.toJson(object);
        } catch (Exception ex) {
        }
        return json;
    }

    /**
     * String fields are read through StringNullAdapter via the factory below. On any parse failure
     * the stack trace is printed and null is returned.
     */
    public static <T> T toObject(String json, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>()).create();
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T toObject(JSONObject json, Class<T> cls) {
        T t = null;
        t = toObject(json.toString(), cls);
        return t;
    }

    public static <T> List<T> toObjectList(JSONObject json, Class<T> cls) {
        List<T> dataList = toObjectList(json.toString(), cls);
        return dataList;
    }

    /**
     * Converts each array element separately with a plain Gson, so the String handling used by
     * toObject does not apply. If parsing fails part-way, the elements converted so far are
     * returned; a failure before the loop yields an empty list, never null.
     */
    public static <T> List<T> toObjectList(String json, Class<T> cls) {
        List<T> dataList = new ArrayList<T>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            int length = jsonArray.length();
            Gson gson = new Gson();
            T t = null;
            for (int i = 0; i < length; i++) {
                // For an object element, getString yields the element's JSON text, which Gson then
                // parses as one value.
                String str = jsonArray.getString(i);
                t = gson.fromJson(str, cls);
                dataList.add(t);
            }
        } catch (Exception localException) {
        }
        return dataList;
    }

    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so only String gets
            // StringNullAdapter and every other type keeps Gson's defaults.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringNullAdapter();
        }
    }

    /**
     * Reads any JSON into nested maps, lists, strings, longs, doubles, booleans and nulls. The
     * result is cast unchecked to T, and parse errors are not caught here.
     */
    public static <T> T fromJson(String json) {
        // 定义为Map<String,Object>
        TypeToken<Map<String, Object>> token = new TypeToken<Map<String, Object>>() {
        };
        Gson gson = new GsonBuilder().registerTypeAdapter(token.getType(), new MapTypeAdapter()).registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>()).create();
        return gson.fromJson(json, token.getType());
    }

    /**
     * Registers MapTypeAdapter for the caller's token type, so values of that type are read as the
     * same nested structure.
     */
    public static <T> T fromJson(String json, TypeToken<T> token) {
        Gson gson = new GsonBuilder().registerTypeAdapter(token.getType(), new MapTypeAdapter()).registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>()).create();
        return gson.fromJson(json, token.getType());
    }

    /**
     * Recursively converts one JSON value: arrays become ArrayLists, objects become LinkedTreeMaps
     * that keep key order, and numbers become Long when whole, otherwise Double.
     */
    public static class MapTypeAdapter extends TypeAdapter<Object> {

        @Override
        public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    in.beginArray();
                    while (in.hasNext()) {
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
                    /**
                     * 改写数字的处理逻辑，将数字值分为整型与浮点型。
                     */
                    double dbNum = in.nextDouble();

                    // 数字超过long的最大值，返回浮点类型
                    if (dbNum > Long.MAX_VALUE) {
                        return dbNum;
                    }

                    // 判断数字是否为整数值
                    long lngNum = (long) dbNum;
                    // For example, 3 reads as 3.0, casts to 3 and compares equal, so a Long is
                    // returned. 2.5 casts to 2 and differs, so the Double is returned.
                    if (dbNum == lngNum) {
                        return lngNum;
                    } else {
                        return dbNum;
                    }

                case BOOLEAN:
                    return in.nextBoolean();

                case NULL:
                    in.nextNull();
                    return null;

                default:
                    // Reached only for tokens that cannot begin a value at this point, such as an
                    // end marker or a name.
                    throw new IllegalStateException();
            }
        }

        @Override
        public void write(JsonWriter arg0, Object arg1) throws IOException {
        }
    }
}
