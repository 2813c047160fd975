/*
 * Stand-in for the app's backend (the ~70 made-up *.example hosts and the few outside APIs the app names):
 * one JDK HTTP server on 127.0.0.1:80 and one HTTPS server on 127.0.0.1:443 (Conscrypt TLS, certificate made by the
 * build for every host of src/test/net/hosts). The JVM reaches it through -Djdk.net.hosts.file and the trust store
 * (pom.xml, Surefire argLine). Requests are dispatched on host + path, on path alone, or on the gateway apiCode of a
 * JSON body; each part registers its endpoints in its own *Endpoints class (see ROUTES below). State lives in memory,
 * seeded from stubs/server/seed.json.
 */
package com.us150804.youlife.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.conscrypt.Conscrypt;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    /** Each part's endpoint registrations. */
    private static final List<Consumer<Backend>> ROUTES = Collections.unmodifiableList(java.util.Arrays.<Consumer<Backend>>asList(
            StartEndpoints::register,
            HomeEndpoints::register,
            MallEndpoints::register,
            AppWideEndpoints::register,
            ParkingEndpoints::register,
            PassEndpoints::register,
            CertificationEndpoints::register,
            LoginEndpoints::register,
            NoticeEndpoints::register,
            MineEndpoints::register,
            HouseEndpoints::register,
            HouseEndpoints::registerCars,
            CommunityEndpoints::register,
            CardEndpoints::register,
            HomeTabEndpoints::register,
            NeighbourEndpoints::register,
            PropertyEndpoints::register,
            NeighbourEndpoints::registerPublishing,
            NeighbourEndpoints::registerPeople,
            NeighbourEndpoints::registerChat,
            NeighbourEndpoints::registerQuestions,
            NeighbourEndpoints::registerRedPackets,
            WaterEndpoints::register
    ));

    public interface Endpoint {
        /** Returns the answer, written as JSON (a String is written as it is). */
        Object handle(Call call) throws Exception;
    }

    /** One request as an endpoint sees it. */
    public static final class Call {
        public String host;
        public String path;
        public String method;
        /** query and form parameters, and the top level of a JSON body */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** JSON body, if any; for a gateway call its "params" object is in apiParams */
        public JsonObject json;
        public JsonObject apiParams;
        public String apiCode;
        public Map<String, List<String>> headers;
        public State state;

        public String param(String name) {
            if (apiParams != null && apiParams.has(name) && !apiParams.get(name).isJsonNull()) {
                JsonElement e = apiParams.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return params.get(name);
        }

        public String token() {
            String t = param("token");
            if (t == null && json != null && json.has("token") && !json.get("token").isJsonNull()) {
                t = json.get("token").getAsString();
            }
            if (t == null && headers != null) {
                for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                    if ("token".equalsIgnoreCase(h.getKey()) || "usertoken".equalsIgnoreCase(h.getKey())) {
                        t = h.getValue().get(0);
                    }
                }
            }
            return t;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Backend instance;

    public final State state;
    private final Map<String, Endpoint> routes = new HashMap<>();
    /** path -> its endpoint where one host alone serves that path (null where several do) */
    private final Map<String, Endpoint> onePath = new HashMap<>();
    /** every request seen, "host path [apiCode]", for tests */
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    /** the requests of log that came over plain http (not TLS), same form */
    public final List<String> cleartext = Collections.synchronizedList(new ArrayList<String>());

    private Backend() throws Exception {
        state = new State();
        for (Consumer<Backend> r : ROUTES) {
            r.accept(this);
        }
    }

    /** Starts the servers once per JVM and returns the backend. */
    public static synchronized Backend start() {
        if (instance != null) {
            return instance;
        }
        try {
            Backend b = new Backend();
            InetAddress lo = InetAddress.getByName(System.getProperty("youlife.backend.ip", "127.0.0.1"));
            HttpServer http = HttpServer.create(new InetSocketAddress(lo, 80), 50);
            http.createContext("/", b::serve);
            http.start();
            HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(b.tls()));
            https.createContext("/", b::serve);
            https.start();
            instance = b;
            return b;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private SSLContext tls() throws Exception {
        String dir = System.getProperty("youlife.net.dir", "target/net");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(dir + "/server.p12")) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "changeit".toCharArray());
        // Under Robolectric the JDK's own TLS stack fails (Conscrypt's EC parameters), so Conscrypt serves TLS.
        SSLContext ctx = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** host + path (host "*" = any host), e.g. on("api.example", "/op/app/advert", ...) */
    public void on(String host, String path, Endpoint e) {
        routes.put(host + path, e);
        onePath.put(path, onePath.containsKey(path) ? null : e);
    }

    /** a gateway apiCode (JSON body with "apiCode"), on any host */
    public void api(String apiCode, Endpoint e) {
        routes.put("api:" + apiCode, e);
    }

    /** the endpoint registered for a gateway apiCode, or null */
    Endpoint gateway(String apiCode) {
        return routes.get("api:" + apiCode);
    }

    private void serve(HttpExchange ex) {
        try {
            Call c = new Call();
            c.state = state;
            c.method = ex.getRequestMethod();
            c.headers = ex.getRequestHeaders();
            String host = ex.getRequestHeaders().getFirst("Host");
            c.host = host == null ? "" : host.replaceAll(":\\d+$", "");
            c.path = ex.getRequestURI().getPath();
            parseForm(ex.getRequestURI().getRawQuery(), c.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                c.json = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : c.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        c.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                if (c.json.has("apiCode")) {
                    c.apiCode = c.json.get("apiCode").getAsString();
                    if (c.json.has("params") && c.json.get("params").isJsonObject()) {
                        c.apiParams = c.json.getAsJsonObject("params");
                    }
                }
            } else if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, c.params);
                // a gateway call posted as a form (utils.ParamsUtils): apiCode and params as fields
                if (c.params.containsKey("apiCode")) {
                    c.apiCode = c.params.get("apiCode");
                    String params = c.params.get("params");
                    if (params != null && params.trim().startsWith("{")) {
                        c.apiParams = new JsonParser().parse(params).getAsJsonObject();
                    }
                }
            } else if (ct != null && ct.startsWith("multipart/form-data")) {
                Multipart.parse(ct, body, c.params);
            }
            String seen = c.host + " " + c.path + (c.apiCode == null ? "" : " " + c.apiCode);
            log.add(seen);
            if (!(ex instanceof com.sun.net.httpserver.HttpsExchange)) {
                cleartext.add(seen);
            }
            // a route for this very host and path first, then the gateway code, then the path on any host or its one host
            Endpoint e = routes.get(c.host + c.path);
            if (e == null && c.apiCode != null) {
                e = routes.get("api:" + c.apiCode);
            }
            if (e == null) {
                e = routes.get("*" + c.path);
            }
            // loopj's one HttpContext, shared by the requests in flight, can send one request with another's Host header;
            // on the real network the connection still reaches the right server: the one host that serves this path
            if (e == null) {
                e = onePath.get(c.path);
            }
            if (e == null) {
                send(ex, 404, "{\"code\":404,\"msg\":\"no such endpoint\"}");
                return;
            }
            Object answer;
            synchronized (state) {
                answer = e.handle(c);
            }
            send(ex, 200, answer instanceof String ? (String) answer : GSON.toJson(answer));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "{\"code\":500,\"msg\":\"" + t + "\"}");
            } catch (Exception ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int status, String text) throws Exception {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) throws Exception {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** {code, msg, data} with the field names most of the app's response classes read */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("errcode", 0);
        m.put("msg", "成功");
        m.put("errmsg", "成功");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("errcode", code);
        m.put("msg", msg);
        m.put("errmsg", msg);
        return m;
    }
}
