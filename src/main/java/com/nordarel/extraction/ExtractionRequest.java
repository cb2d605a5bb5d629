package com.nordarel.extraction;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.MalformedURLException;
import java.net.URL;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Object that contains all properties that are needed for an extraction request to the extraction REST service.
 */
public class ExtractionRequest {
    /**
     * These constraints apply only when a Bean Validation validator is run; the constructor does
     * not check them.
     */
    @NotBlank
    private String requestId;

    @NotNull
    private URL fileURL;

    // The callback URL is optional
    private URL callbackURL;

    /**
     * Jackson builds instances through this constructor, mapping the JSON keys to the annotated
     * parameter names.
     */
    @JsonCreator
    public ExtractionRequest(@JsonProperty("requestId") String requestId,
                             @JsonProperty("fileURL") URL fileURL,
                             @JsonProperty("callbackURL") URL callbackURL) throws MalformedURLException {
        this.requestId = requestId;
        this.fileURL = fileURL;
        this.callbackURL = callbackURL;
    }

    public String getRequestId() {
        return requestId;
    }

    public URL getFileURL() {
        return fileURL;
    }

    public URL getCallbackURL() {
        return callbackURL;
    }
}
