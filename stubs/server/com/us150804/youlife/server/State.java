/* Part of the backend stand-in: the server's data, in memory, seeded from stubs/server/seed.json. */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class State {
    /** the seed data, changed in place by the endpoints */
    public final JsonObject data;

    State() throws Exception {
        data = seed();
    }

    private static JsonObject seed() throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** back to the seed data (a test starts from it) */
    public synchronized void reset() {
        try {
            JsonObject fresh = seed();
            for (String key : new java.util.ArrayList<>(data.keySet())) {
                data.remove(key);
            }
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : fresh.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the seeded user whose token this is, or null (a guest or an expired token) */
    public JsonObject userByToken(String token) {
        if (token == null || !data.has("users")) {
            return null;
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("token") && token.equals(u.get("token").getAsString())) {
                return u;
            }
        }
        return null;
    }

    /** the array of one kind of data, made empty when the seed has none */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** the top-level object of one kind of data, made empty when the seed has none */
    public JsonObject table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }
}
