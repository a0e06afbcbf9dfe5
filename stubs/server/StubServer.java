// Stand-in for the speed-test server and the weather service, used by runs and tests on this
// machine only (127.0.0.1). Run from the repo root: java stubs/server/StubServer.java PORT
//   GET /weather?city=<name>  that city's weather from stubs/server/weather.json, 404 for others
//   POST /upload              reads the body and answers its length
//   GET any other path        streams ?size=N bytes, 4 MB by default
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("StubServer on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on 127.0.0.1:port, any free port for 0; getAddress().getPort() tells which. */
    public static HttpServer start(int port) throws IOException {
        // Each "city": {...} entry of the data file, kept as the text inside its braces.
        Map<String, String> weather = new HashMap<>();
        Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\\{([^}]*)}")
                .matcher(Files.readString(Path.of("stubs", "server", "weather.json")));
        while (m.find()) {
            weather.put(m.group(1), m.group(2).trim());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/weather", ex -> {
            String city = param(ex, "city");
            String body = weather.get(city);
            if (body == null) {
                send(ex, 404, "{\"error\":\"unknown city\"}");
            } else {
                send(ex, 200, "{\"city\":\"" + city + "\"," + body + "}");
            }
        });
        server.createContext("/upload", ex ->
                send(ex, 200, String.valueOf(ex.getRequestBody().transferTo(OutputStream.nullOutputStream()))));
        server.createContext("/", ex -> {
            String size = param(ex, "size");
            long left = size == null ? 4 << 20 : Long.parseLong(size);
            ex.sendResponseHeaders(200, left);
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = ex.getResponseBody()) {
                for (; left > 0; left -= buffer.length) {
                    out.write(buffer, 0, (int) Math.min(left, buffer.length));
                }
            }
        });
        server.start();
        return server;
    }

    /** The named query parameter, URL-decoded, or null. */
    static String param(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static void send(HttpExchange ex, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                text.startsWith("{") ? "application/json; charset=utf-8" : "text/plain");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
