/*
 * Carries the output of a document extraction: links to rasterized page images and OCR pages, OCR
 * statistics and a recognition result. The document and request identifiers are handed to the
 * CallbackContent constructor. Jackson builds instances from JSON through the annotated
 * constructor. equals and hashCode extend the superclass versions, so two results match only if
 * the inherited check passes and all four fields here match too.
 */
package com.nordarel.callback;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URL;
import java.util.List;
import java.util.UUID;

public class ExtractionResult extends CallbackContent {

    /**
     * Any of these four fields may be null, and equals and hashCode handle that case, treating
     * null as different from an empty list.
     */
    private List<URL> rasterizedDocumentPages;
    private List<URL> ocrPages;
    private List<OCRStatistic> ocrStatistics;
    private RecognitionResult recognitionResult;

    public @JsonCreator ExtractionResult(@JsonProperty("documentId") String documentId,
                                         @JsonProperty("requestId") UUID requestId,
                                         @JsonProperty("rasterizedDocumentPages") List<URL> rasterizedDocumentPages,
                                         @JsonProperty("ocrPages") List<URL> ocrPages,
                                         @JsonProperty("ocrStatistics")List<OCRStatistic> ocrStatistics,
                                         @JsonProperty("recognitionResult") RecognitionResult recognitionResult) {
        super(documentId, requestId);
        this.rasterizedDocumentPages = rasterizedDocumentPages;
        this.ocrPages = ocrPages;
        this.ocrStatistics = ocrStatistics;
        this.recognitionResult = recognitionResult;
    }

    public List<URL> getRasterizedDocumentPages() {
        return rasterizedDocumentPages;
    }

    public List<URL> getOcrPages() {
        return ocrPages;
    }

    public List<OCRStatistic> getOcrStatistics() {
        return ocrStatistics;
    }

    public RecognitionResult getRecognitionResult() {
        return recognitionResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass check must pass before any field of this class is compared.
        if (!super.equals(o)) return false;

        ExtractionResult that = (ExtractionResult) o;

        // List.equals compares element by element in order, so the same pages in a different order
        // make two results unequal.
        if (ocrPages != null ? !ocrPages.equals(that.ocrPages) : that.ocrPages != null) return false;
        if (ocrStatistics != null ? !ocrStatistics.equals(that.ocrStatistics) : that.ocrStatistics != null)
            return false;
        if (rasterizedDocumentPages != null ? !rasterizedDocumentPages.equals(that.rasterizedDocumentPages) : that.rasterizedDocumentPages != null)
            return false;
        return recognitionResult != null ? recognitionResult.equals(that.recognitionResult) : that.recognitionResult == null;
    }

    @Override
    public int hashCode() {
        // Starting from the superclass hash keeps hashCode consistent with equals, which also
        // requires the inherited state to match.
        int result = super.hashCode();
        result = 31 * result + (rasterizedDocumentPages != null ? rasterizedDocumentPages.hashCode() : 0);
        result = 31 * result + (ocrPages != null ? ocrPages.hashCode() : 0);
        result = 31 * result + (ocrStatistics != null ? ocrStatistics.hashCode() : 0);
        result = 31 * result + (recognitionResult != null ? recognitionResult.hashCode() : 0);
        return result;
    }
}
