/*
 * Submits extraction requests to a fixed HTTPS endpoint through Jersey. The constructor builds a
 * client with createClient, whose SSL context uses a truststore loaded from the classpath. It then
 * attaches HTTP basic authentication carrying the API key as the password, so every later POST
 * sends it. sendExtractionRequest posts a request as JSON and turns any status other than 201 into
 * a NordarelClientException holding the status and the response body.
 */
package com.nordarel.request;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.HTTPBasicAuthFilter;
import com.sun.jersey.client.urlconnection.HTTPSProperties;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class NordarelClient {

    /**
     * One resource is created per client and reused for every request, and its auth filter is
     * added once in the constructor.
     */
    private WebResource nordarelResource;

    public NordarelClient(String apiKey) {
        this.nordarelResource = createClient().resource("https://api.extraction-service.example/");
        nordarelResource.addFilter(new HTTPBasicAuthFilter("user", apiKey));
    }

    public void sendExtractionRequest(ExtractionRequest extractionRequest) {
        ClientResponse response = nordarelResource
                .accept("application/json")
                .type("application/json")
                .post(ClientResponse.class, extractionRequest);
        // Only 201 counts as success, so even 200 is reported as a failure, with the body read as
        // text for the message.
        if (response.getStatus() != 201) {
            String responseBody = response.getEntity(String.class);
            String errorMessage = String.format("Sending extraction request failed. The extraction service responded with status code %d: %s", response.getStatus(), responseBody);
            throw new NordarelClientException(errorMessage);
        }
    }

    // Builds a client that only trusts the certificates from the bundled truststore.
    public static  Client createClient() {
        ClientConfig clientConfig = new DefaultClientConfig();
        try {
            KeyStore trustStore = KeyStore.getInstance("JKS");
            trustStore.load(NordarelClient.class.getResourceAsStream("/truststore.jks"), "nordarel".toCharArray());
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("SunX509");
            trustManagerFactory.init(trustStore);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            clientConfig.getProperties().put(HTTPSProperties.PROPERTY_HTTPS_PROPERTIES, new HTTPSProperties(null, sslContext));
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException | IOException | CertificateException e) {
            throw new NordarelClientException("Unable to build SSL context for the Jersey client.", e);
        }
        return Client.create(clientConfig);
    }
}
