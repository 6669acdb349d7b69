/*
 * Wraps a byte stream in a buffered UTF-8 reader and hands out one line per call. IOException is
 * rethrown as UncheckedIOException, so callers need no checked handling.
 */
package io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Text read a line at a time; a read error is unchecked.
 */
public final class LineSource {
    public final BufferedReader reader;

    public LineSource(InputStream stream) {
        this.reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
    }

    public String readLine() {
        try {
            // Returns null at end of stream, and the line ending is not included.
            return reader.readLine();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
