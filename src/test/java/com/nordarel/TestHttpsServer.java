/*
 * Runs an HTTPS server inside the test JVM on 127.0.0.1. The constructor loads a PKCS12 key,
 * builds a TLS context from it, then binds and starts the server, and close stops it. A client
 * test sends a request and reads the recorded fields, then can change status and reply before
 * sending again. The handler reads those fields anew on each request, so no restart is needed. The
 * fields are volatile because the handler runs on a server thread while the test thread reads and
 * writes them.
 */
package com.nordarel;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Scanner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * HTTPS server for the client tests, with the stand-in service's key (stubs/extraction-service.p12). It keeps the
 * last request's body and Authorization header and answers with the status and reply that the test sets.
 */
public class TestHttpsServer implements AutoCloseable {
    public volatile String body;
    public volatile String authorization;
    /**
     * The defaults, 201 with an empty reply, make the handler answer with a status and no response
     * body.
     */
    public volatile int status = 201;
    public volatile String reply = "";
    private final HttpsServer server;

    public TestHttpsServer(int port) throws Exception {
        char[] password = "nordarel".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/extraction-service.p12")) {
            keyStore.load(in, password);
        }
        // Only key managers are given, so the server presents the keystore's certificate. The
        // client side must trust that certificate for the handshake to succeed.
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
        keyManagerFactory.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagerFactory.getKeyManagers(), null, null);

        // Port 0 lets the system pick a free port, which port() reads back. A backlog of 0 means
        // the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", exchange -> {
            // The delimiter "\\A" matches only at the start of input, so next() returns the whole
            // body as one token.
            body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // In HttpExchange a length of -1 means no body follows, while 0 would mean chunked
            // output of unknown length.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /**
     * Returns the port actually bound, which is the only way to learn it when the constructor was
     * given 0.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
