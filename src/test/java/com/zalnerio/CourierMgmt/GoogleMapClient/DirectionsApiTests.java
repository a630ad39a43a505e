/*
 * Tests DirectionsApi against a local JDK HttpServer on the Directions path, which sends back the
 * canned JSON held in answer and keeps each request's raw query. Setup binds port 0 so the system
 * picks a free port, then sets the directions.url system property to that address. TearDown clears
 * the property and stops the server so that no test sees another's.
 */
package com.zalnerio.CourierMgmt.GoogleMapClient;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class DirectionsApiTests {

    HttpServer server;
    String answer;
    String query;

    @BeforeEach
    public void Setup() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/maps/api/directions/json", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            // answer is read when the request arrives, so each test sets it before calling
            // GetRoute.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("directions.url", "http://localhost:" + server.getAddress().getPort() + "/maps/api/directions/json");
    }

    @AfterEach
    public void TearDown() {
        System.clearProperty("directions.url");
        server.stop(0);
    }

    @Test
    public void OkAnswerBecomesKilometresAndDuration() {
        answer = "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"value\":2400,\"text\":\"2.4 km\"},"
                + "\"duration\":{\"value\":540,\"text\":\"9 mins\"}}]}]}";

        IGoogleRoute route = new DirectionsApi("secret").GetRoute("Rialto Bridge", "45.44,12.32");

        // The space becomes + and the comma becomes %2C, with the key sent last.
        Assertions.assertEquals("origin=Rialto+Bridge&destination=45.44%2C12.32&key=secret", query);
        Assertions.assertEquals("OK", route.GetStatus());
        // The 2400 metres in the answer come back as 2.4 km, and the 540 seconds as a Duration.
        Assertions.assertEquals(2.4, route.GetDistance());
        Assertions.assertEquals(Duration.ofSeconds(540), route.GetDuration());
        // The answer names no places, so origin and destination must be the ones passed in.
        Assertions.assertEquals("Rialto Bridge", route.GetOrigin());
        Assertions.assertEquals("45.44,12.32", route.GetDestination());
    }

    @Test
    public void NonOkStatusComesThrough() {
        answer = "{\"status\":\"NOT_FOUND\",\"routes\":[]}";

        IGoogleRoute route = new DirectionsApi("secret").GetRoute("nowhere", "45.44,12.32");

        // A non-OK status comes back in the route rather than as an exception.
        Assertions.assertEquals("NOT_FOUND", route.GetStatus());
    }
}
