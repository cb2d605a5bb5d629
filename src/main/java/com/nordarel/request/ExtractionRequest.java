/*
 * Describes one extraction job: a document identifier, the URL of the file to process and the URL
 * to call back, sent as the JSON body that NordarelClient posts.
 */
package com.nordarel.request;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URL;

public class ExtractionRequest {

    private String documentId;
    private URL fileURL;
    private URL callbackURL;

    /**
     * URLs arrive already parsed, so a malformed address fails during deserialisation rather than
     * later.
     */
    public @JsonCreator ExtractionRequest(@JsonProperty("documentId") String documentId,
                                          @JsonProperty("fileURL") URL fileURL,
                                          @JsonProperty("callbackURL") URL callbackURL) {
        this.documentId = documentId;
        this.fileURL = fileURL;
        this.callbackURL = callbackURL;
    }

    public String getDocumentId() {
        return documentId;
    }

    public URL getFileURL() {
        return fileURL;
    }

    public URL getCallbackURL() {
        return callbackURL;
    }
}
