package com.nordarel.extraction;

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
import javax.ws.rs.core.MediaType;

/**
 * Posts extraction requests to the extraction REST service through a Jersey client that trusts the
 * certificates in the bundled trust store.
 */
public class NordarelClient {
    private WebResource nordarelResource;

    public NordarelClient(String apiEndpoint, String apiKey) {
        nordarelResource = createClient().resource(apiEndpoint);
        // Every request through this resource carries basic auth, with the fixed user name "user"
        // and the API key as the password.
        nordarelResource.addFilter(new HTTPBasicAuthFilter("user", apiKey));
    }

    /**
     * Returns normally only on status 201. Any other status raises NordarelClientException with the
     * status code and the response body.
     */
    public void sendExtractionRequest(ExtractionRequest extractionRequest) {
        ClientResponse response = nordarelResource
                .accept(MediaType.APPLICATION_JSON)
                .type(MediaType.APPLICATION_JSON)
                .post(ClientResponse.class, extractionRequest);

        /*
         * A successful request returns HTTP code 201 CREATED.
         * Anything else is treated as an error.
         */
        if (response.getStatus() != 201) {
            String responseBody = response.getEntity(String.class);
            String errorMessage = String.format("Sending extraction request failed. The extraction service responded " +
                    "with status code %d: %s", response.getStatus(), responseBody);
            throw new NordarelClientException(errorMessage);
        }
    }

    /**
     * Server certificates are checked against /truststore.jks on the classpath, not the JVM
     * default trust store. Any failure while loading the store or building the SSL context becomes
     * an unchecked NordarelClientException.
     */
    public static Client createClient() {
        ClientConfig clientConfig = new DefaultClientConfig();
        try {
            KeyStore trustStore = KeyStore.getInstance("JKS");
            trustStore.load(NordarelClient.class.getResourceAsStream("/truststore.jks"), "nordarel".toCharArray());

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("SunX509");
            trustManagerFactory.init(trustStore);

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            clientConfig.getProperties().put(HTTPSProperties.PROPERTY_HTTPS_PROPERTIES,
                    new HTTPSProperties(null, sslContext));
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException | IOException | CertificateException e) {
            throw new NordarelClientException("Unable to build SSL context for the Jersey client.", e);
        }
        return Client.create(clientConfig);
    }
}
