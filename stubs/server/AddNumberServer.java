// Stand-in for the app's add-number endpoint (an API-Gateway-style service behind an x-api-key, where
// SignUpActivity posts the signed-up user's number), which is not part of this project. It listens
// on loopback, refuses a request whose x-api-key is not the key it was started with, and stores each
// number it is sent, as it was sent, keyed by its PhoneNumber (a later post of the same number
// replaces it).
//
// Request:  POST /addNumber, header x-api-key, JSON body {"PhoneNumber":"+447911123456",
//           "CarrierName":..., "CityName":..., "CountryName":..., "IsdCode":..., ...}
// Answer:   200 {"message":"Number added","PhoneNumber":"+447911123456"}
//           403 {"message":"Forbidden"} for a missing or wrong key
//           400 {"message":"..."} for a body that is not JSON or has no PhoneNumber
//
// Start: AddNumberServer.start(port, key) (port 0 picks a free port; getBaseUrl() then names the
// endpoint), or run main with the port and the key as its arguments; the defaults are those of the
// app's settings add_number_base_url and add_number_api_key (res/values/strings_older.xml).
package server;

import com.google.gson.Gson;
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
import java.util.LinkedHashMap;
import java.util.Map;

public final class AddNumberServer {
    public static final int DEFAULT_PORT = 8472;
    public static final String DEFAULT_KEY = "local-add-number-key";

    private final HttpServer http;
    private final String key;
    private final Map<String, JsonObject> numbers = new LinkedHashMap<>();

    private AddNumberServer(HttpServer http, String key) {
        this.http = http;
        this.key = key;
    }

    public static AddNumberServer start(int port, String key) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AddNumberServer server = new AddNumberServer(http, key);
        http.createContext("/addNumber", server::addNumber);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        AddNumberServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT,
                args.length > 1 ? args[1] : DEFAULT_KEY);
        System.out.println("Add-number server at " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/addNumber";
    }

    public void stop() {
        http.stop(0);
    }

    /** The number stored under this PhoneNumber, as it was posted; null if none was. */
    public synchronized JsonObject get(String phoneNumber) {
        return numbers.get(phoneNumber);
    }

    public synchronized int size() {
        return numbers.size();
    }

    private void addNumber(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> answer = new LinkedHashMap<>();
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer.put("message", "Method Not Allowed");
        } else if (!key.equals(exchange.getRequestHeaders().getFirst("x-api-key"))) {
            status = 403;
            answer.put("message", "Forbidden");
        } else {
            JsonObject number = parse(body);
            JsonElement phoneNumber = number == null ? null : number.get("PhoneNumber");
            if (phoneNumber == null || !phoneNumber.isJsonPrimitive() || phoneNumber.getAsString().isEmpty()) {
                status = 400;
                answer.put("message", "A JSON body with a PhoneNumber is needed");
            } else {
                synchronized (this) {
                    numbers.put(phoneNumber.getAsString(), number);
                }
                status = 200;
                answer.put("message", "Number added");
                answer.put("PhoneNumber", phoneNumber.getAsString());
            }
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
