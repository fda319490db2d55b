// Stand-in for the push endpoint that the app's UiHelper.sendRequest posts to (the service that
// hands a message on to another device's FCM token), which is not part of this project. It listens
// on loopback, checks each message and keeps what it is sent, in order, for the process to read.
//
// Request:  POST /send {"to":"<FCM token of the receiving device>","data":{...the message...}}
// Answer:   200 {"message_id":<1, 2, ...: this message's place among those taken>}
//           400 {"error":"..."} when the body is no JSON object, "to" is missing or empty, or
//           "data" is no object; such a message is not kept
//
// Start: PushServer.start(port) (0 picks a free port; getSendUrl() then names the endpoint), or run
// main with the port as its argument; the default port is the one in the app's setting
// push_base_url (res/values/strings_shared.xml).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PushServer {
    public static final int DEFAULT_PORT = 8473;

    /** One message taken: the token it is for and its data. */
    public static final class Push {
        public final String to;
        public final JsonObject data;

        Push(String to, JsonObject data) {
            this.to = to;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final List<Push> received = new ArrayList<>();

    private PushServer(HttpServer http) {
        this.http = http;
    }

    public static PushServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PushServer server = new PushServer(http);
        http.createContext("/send", server::send);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        PushServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Push endpoint at " + server.getSendUrl());
    }

    public String getSendUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/send";
    }

    /** The messages taken so far, in the order they came. */
    public synchronized List<Push> getReceived() {
        return new ArrayList<>(received);
    }

    public void stop() {
        http.stop(0);
    }

    private void send(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject message = null;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject()) message = parsed.getAsJsonObject();
        } catch (RuntimeException e) {
            message = null;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || message == null) {
            answer(exchange, 400, "{\"error\":\"a POST of a JSON object is expected\"}");
            return;
        }
        JsonElement to = message.get("to");
        JsonElement data = message.get("data");
        if (to == null || !to.isJsonPrimitive() || to.getAsString().isEmpty()) {
            answer(exchange, 400, "{\"error\":\"\\\"to\\\" names no token\"}");
            return;
        }
        if (data == null || !data.isJsonObject()) {
            answer(exchange, 400, "{\"error\":\"\\\"data\\\" is no object\"}");
            return;
        }
        int id;
        synchronized (this) {
            received.add(new Push(to.getAsString(), data.getAsJsonObject()));
            id = received.size();
        }
        answer(exchange, 200, "{\"message_id\":" + id + "}");
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
