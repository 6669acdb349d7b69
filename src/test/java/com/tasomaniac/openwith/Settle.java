/*
 * Test helpers for waiting on background work and serving pages over local HTTP. until alternates
 * idling the main looper with short sleeps. serve starts a JDK HttpServer whose paths answer with
 * fixed codes, redirects or bodies, and url gives the address to reach them.
 */
package com.tasomaniac.openwith;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: runs the main looper while background work goes on, and serves pages on this
 * machine.
 */
public final class Settle {

    public static void until(BooleanSupplier done) throws InterruptedException {
        // Runs up to 250 rounds of idling and a 20 ms sleep, about five seconds. It returns
        // without failing on timeout, so callers assert afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A last idle runs tasks posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers each "path code [location|body]" line: a redirect with its location, or a page.
     */
    public static HttpServer serve(String... answers) throws Exception {
        // Port 0 lets the system pick a free port on loopback.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String answer : answers) {
            // A split limit of 3 keeps spaces inside the body: "/p 200 a b" gives the body "a b".
            String[] parts = answer.split(" ", 3);
            server.createContext(parts[0], exchange -> {
                int code = Integer.parseInt(parts[1]);
                // A 3xx code sends no body and puts the third part in Location. A length of -1
                // tells the server that no body follows.
                byte[] body = code / 100 == 3 ? new byte[0] : parts[2].getBytes(StandardCharsets.UTF_8);
                if (code / 100 == 3) {
                    exchange.getResponseHeaders().add("Location", parts[2]);
                }
                exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
