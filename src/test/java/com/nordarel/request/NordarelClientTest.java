/*
 * Checks the request-package client, which takes only an API key. The first send must arrive with
 * documentId and fileURL in its JSON body. The test then sets a 401 reply, and the next send must
 * throw with the status and text in its message.
 */
package com.nordarel.request;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nordarel.TestHttpsServer;

import java.net.URL;

import org.junit.jupiter.api.Test;

/**
 * The client's address is fixed; surefire's jdk.net.hosts.file maps its host to 127.0.0.1, where the test server
 * listens on port 443.
 */
class NordarelClientTest {

    @Test
    void sendsDocumentIdToFixedAddress() throws Exception {
        try (TestHttpsServer server = new TestHttpsServer(443)) {
            NordarelClient client = new NordarelClient("key-2");
            // The callback is null, and the test does not check what the body holds for it.
            ExtractionRequest request = new ExtractionRequest("doc-9", new URL("https://files.example/a.pdf"), null);

            client.sendExtractionRequest(request);

            JsonNode body = new ObjectMapper().readTree(server.body);
            // This client names the id field documentId, where the extraction client's request
            // uses requestId.
            assertEquals("doc-9", body.get("documentId").asText());
            assertEquals("https://files.example/a.pdf", body.get("fileURL").asText());

            // Set between sends. The handler reads status and reply on each request.
            server.status = 401;
            server.reply = "Unauthorized";
            NordarelClientException e = assertThrows(NordarelClientException.class,
                    () -> client.sendExtractionRequest(request));
            assertTrue(e.getMessage().contains("401: Unauthorized"), e.getMessage());
        }
    }
}
