/*
 * Immutable reply object that Jackson builds through its annotated constructor, carrying the
 * request id together with an error code and message and/or the OCR output and recognized words.
 * Nothing here checks which of these are set, so a caller must look at each getter for null.
 */
package com.nordarel.extraction;

import com.nordarel.extraction.models.OCRResult;
import com.nordarel.extraction.models.RecognitionResult;
import com.nordarel.extraction.utils.ErrorCode;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ExtractionResult {
    private String requestId;
    private ErrorCode errorCode;
    private String errorMessage;
    private OCRResult ocr;
    /**
     * Holds the recognized words and is read from and written to the JSON property named result.
     */
    private RecognitionResult result;

    /**
     * Jackson matches each JSON property to the argument with the same name; a property absent
     * from the JSON arrives as null.
     */
    @JsonCreator
    public ExtractionResult(@JsonProperty("requestId") String requestId,
                            @JsonProperty("errorCode") ErrorCode errorCode,
                            @JsonProperty("errorMessage") String errorMessage,
                            @JsonProperty("ocr") OCRResult ocr,
                            @JsonProperty("result") RecognitionResult result) {
        this.requestId = requestId;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.ocr = ocr;
        this.result = result;
    }

    public String getRequestId() {
        return requestId;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public OCRResult getOcr() {
        return ocr;
    }

    public RecognitionResult getResult() {
        return result;
    }
}
