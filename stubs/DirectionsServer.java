// Stand-in for Google's Directions web service (maps.googleapis.com/maps/api/directions/json), so that
// DirectionsApi can be run without Google. Not Google's code: written from what DirectionsApi reads.
// Places are "lat,lng"; the distance is the great-circle distance between them, the duration that
// distance at a fixed average speed. Start it with: java stubs/DirectionsServer.java 8089

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DirectionsServer {

    static final double EARTH_RADIUS_KM = 6371.0;
    static final double AVERAGE_SPEED_KMH = 15.0;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/maps/api/directions/json", DirectionsServer::answer);
        server.start();
        System.out.println("Directions stand-in on http://localhost:" + port + "/maps/api/directions/json");
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        double[] from = place(query.get("origin"));
        double[] to = place(query.get("destination"));
        String json;
        // Any non-empty key is accepted here, whereas Google checks the key and answers
        // REQUEST_DENIED for an invalid one.
        if (query.getOrDefault("key", "").isEmpty()) {
            json = "{\"status\":\"REQUEST_DENIED\",\"error_message\":\"No API key was given.\",\"routes\":[]}";
        } else if (from == null || to == null) {
            json = "{\"status\":\"NOT_FOUND\",\"routes\":[]}";
        } else {
            double km = greatCircleKm(from, to);
            long seconds = Math.round(km / AVERAGE_SPEED_KMH * 3600);
            // The answer holds one route with one leg carrying only distance and duration, whereas
            // Google's answer also carries addresses, steps and polylines.
            json = String.format(Locale.ROOT, "{\"status\":\"OK\",\"routes\":[{\"legs\":[{"
                    + "\"distance\":{\"value\":%d,\"text\":\"%.1f km\"},"
                    + "\"duration\":{\"value\":%d,\"text\":\"%d mins\"}}]}]}",
                    Math.round(km * 1000), km, seconds, Math.round(seconds / 60.0));
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    // "lat,lng" in degrees, or null for anything else
    static double[] place(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return parts.length == 2 && Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[] {lat, lng} : null;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    // haversine formula
    static double greatCircleKm(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }
}
