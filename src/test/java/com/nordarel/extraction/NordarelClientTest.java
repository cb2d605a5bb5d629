/*
 * Runs the extraction client against a TestHttpsServer on a free port. The first send must succeed
 * and carry the request's fields as JSON with a Basic Authorization header. The test then switches
 * the server to a 400 reply, and the same request must throw with the status and reply text in its
 * message.
 */
package com.nordarel.extraction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nordarel.TestHttpsServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

class NordarelClientTest {

    @Test
    void sendsRequestOverHttpsAndReportsRejection() throws Exception {
        try (TestHttpsServer server = new TestHttpsServer(0)) {
            // The endpoint carries the server's actual port, read back because the server was
            // bound on port 0.
            NordarelClient client = new NordarelClient("https://localhost:" + server.port() + "/", "key-1");
            ExtractionRequest request = new ExtractionRequest("r-1",
                    new URL("https://files.example/invoice.pdf"), new URL("https://app.example/callback"));

            client.sendExtractionRequest(request);

            JsonNode body = new ObjectMapper().readTree(server.body);
            assertEquals("r-1", body.get("requestId").asText());
            assertEquals("https://files.example/invoice.pdf", body.get("fileURL").asText());
            assertEquals("https://app.example/callback", body.get("callbackURL").asText());
            // The user name is the fixed text "user" and the API key is the password, so the
            // header carries Base64 of "user:key-1".
            assertEquals("Basic " + Base64.getEncoder().encodeToString("user:key-1".getBytes(StandardCharsets.UTF_8)),
                    server.authorization);

            // Only the fields change, because the running handler reads them on each request.
            server.status = 400;
            server.reply = "Missing field: fileURL";
            NordarelClientException e = assertThrows(NordarelClientException.class,
                    () -> client.sendExtractionRequest(request));
            // The actual message is passed as the failure text, so a mismatch shows what was
            // thrown.
            assertTrue(e.getMessage().contains("400: Missing field: fileURL"), e.getMessage());
        }
    }
}
