package com.telnelio.isadanislam;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A file for the download tests, served on a free local port: with cutFirst the first answer
 * breaks off halfway (the connection drops mid-body); the others send the bytes after
 * "Range: bytes=N-" as 206, or, when ranges are ignored, the whole file as 200. While
 * {@link #gate} is closed an answer sends its headers and waits before the body.
 */
public final class FlakyFileServer {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    /** The file: 40000 bytes, more than the download buffers hold, so a cut leaves bytes on disk. */
    public final byte[] content = new byte[40000];
    /** The Range header of each request, "" for none. */
    public final List<String> ranges = Collections.synchronizedList(new ArrayList<>());
    public volatile CountDownLatch gate = new CountDownLatch(0);
    private final boolean cutFirst;
    private final boolean honourRanges;
    private final HttpServer server;

    public FlakyFileServer(boolean cutFirst, boolean honourRanges) throws IOException {
        this.cutFirst = cutFirst;
        this.honourRanges = honourRanges;
        new Random(7).nextBytes(content);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/book.epub";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        Matcher matcher = RANGE.matcher(range == null ? "" : range);
        int from = honourRanges && matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0;
        if (cutFirst && ranges.size() == 1) {
            exchange.sendResponseHeaders(200, 0);
            OutputStream body = exchange.getResponseBody();
            body.write(content, 0, content.length / 2);
            body.flush();
            throw new IOException("connection dropped");
        }
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (content.length - 1) + "/" + content.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, content.length - from);
        exchange.getResponseBody().flush();
        try {
            gate.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(content, from, content.length - from);
        }
    }
}
