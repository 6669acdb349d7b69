/*
 * Reads an HTTP connection's body as UTF-8 lines, and closing it disconnects the connection. The
 * stream depends on the status: below 400 it is the normal input stream, and otherwise it is the
 * error stream, so error pages can be read as well.
 */
package net;

import io.LineSource;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.io.UncheckedIOException;

/**
 * The body of a response, read as lines.
 */
public final class HttpBody implements Closeable {
    public final HttpURLConnection connection;

    public HttpBody(HttpURLConnection connection) {
        this.connection = connection;
    }

    public LineSource source() {
        try {
            // Example: a 404 response reads getErrorStream. getResponseCode can itself perform the
            // request and throw.
            InputStream stream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new LineSource(stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
