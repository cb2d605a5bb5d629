/*
 * Stand-in for the extraction REST service, which can't be had here. It only checks and accepts
 * extraction requests: it does no OCR and sends no callback.
 *
 * java -cp "$(cat target/classpath.txt)" stubs/ExtractionService.java <port> <apiKey>
 */

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ExtractionService {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String expectedAuth = "Basic " + Base64.getEncoder()
                .encodeToString(("user:" + args[1]).getBytes(StandardCharsets.UTF_8));

        char[] password = "nordarel".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/extraction-service.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
        keyManagerFactory.init(keyStore, password);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagerFactory.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", exchange -> handle(exchange, expectedAuth));
        server.start();
        System.out.println("Extraction service stand-in listening on https://localhost:" + port + "/");
    }

    private static void handle(HttpExchange exchange, String expectedAuth) throws IOException {
        if (!expectedAuth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            respond(exchange, 401, "Unauthorized: wrong user or API key");
            return;
        }
        JsonNode body;
        try {
            body = new ObjectMapper().readTree(exchange.getRequestBody());
        } catch (IOException e) {
            respond(exchange, 400, "Body is not JSON: " + e.getMessage());
            return;
        }
        String id = text(body, "requestId");
        if (id.isEmpty()) {
            id = text(body, "documentId");
        }
        if (id.isEmpty()) {
            respond(exchange, 400, "Missing field: requestId (or documentId)");
            return;
        }
        String fileURL = text(body, "fileURL");
        if (fileURL.isEmpty()) {
            respond(exchange, 400, "Missing field: fileURL");
            return;
        }
        System.out.println("Extraction request " + id + " file " + fileURL
                + " callback " + text(body, "callbackURL"));
        respond(exchange, 201, "");
    }

    private static String text(JsonNode body, String field) {
        return body == null ? "" : body.path(field).asText("").trim();
    }

    private static void respond(HttpExchange exchange, int status, String message) throws IOException {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
