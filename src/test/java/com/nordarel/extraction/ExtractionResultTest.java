/*
 * Checks that ExtractionResult reads both kinds of service reply from JSON. A success carries OCR
 * data and recognised words, and an error carries only a code and a message.
 */
package com.nordarel.extraction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.nordarel.extraction.models.BoundingBox;
import com.nordarel.extraction.models.OCRStatistic;
import com.nordarel.extraction.models.Word;
import com.nordarel.extraction.utils.ErrorCode;

import org.junit.jupiter.api.Test;

class ExtractionResultTest {
    /**
     * One mapper, used unconfigured, serves both tests.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void readsServiceReply() throws Exception {
        // The reply nests "ocr" (raw data link, statistic, rasterized page links) and "result"
        // (overall confidence and words). errorCode is an explicit null here.
        String json = "{\"requestId\":\"r-1\",\"errorCode\":null,\"errorMessage\":null,"
                + "\"ocr\":{\"rawData\":\"https://files.example/raw.json\","
                + "\"statistic\":{\"meanConfidence\":0.9,\"minConfidence\":0.5,\"maxConfidence\":1.0},"
                + "\"rasterizedPages\":[\"https://files.example/p0.png\",\"https://files.example/p1.png\"]},"
                + "\"result\":{\"confidence\":0.8,\"words\":[{\"value\":\"1234.56\",\"page\":1,"
                + "\"boundingBox\":{\"width\":30,\"height\":10,\"topLeftX\":5,\"topLeftY\":7},"
                + "\"labels\":[{\"value\":\"AMOUNT\",\"confidence\":0.75}]}]}}";

        ExtractionResult result = mapper.readValue(json, ExtractionResult.class);

        assertEquals("r-1", result.getRequestId());
        assertNull(result.getErrorCode());
        // rawData is compared through toString, so the test holds whatever type it reads into to
        // the same text.
        assertEquals("https://files.example/raw.json", result.getOcr().getRawData().toString());
        // The JSON field "statistic" surfaces through getOcrStatistic. The values compare by
        // equals in the constructor order mean, min, max.
        assertEquals(new OCRStatistic(0.9, 0.5, 1.0), result.getOcr().getOcrStatistic());
        assertEquals(2, result.getOcr().getRasterizedPages().size());
        // Confidences compare against float literals, so 0.8 must survive as a float.
        assertEquals(0.8f, result.getResult().getConfidence());
        Word word = result.getResult().getWords().get(0);
        assertEquals("1234.56", word.getValue());
        assertEquals(1, word.getPage());
        // The box reads as width 30, height 10, topLeftX 5, topLeftY 7.
        assertEquals(new BoundingBox(30, 10, 5, 7), word.getBoundingBox());
        assertEquals("AMOUNT", word.getLabels().get(0).getValue());
        assertEquals(0.75f, word.getLabels().get(0).getConfidence());
    }

    @Test
    void readsErrorReply() throws Exception {
        // An error reply leaves out "ocr" and "result" entirely.
        String json = "{\"requestId\":\"r-2\",\"errorCode\":\"FILE_NOT_FOUND\","
                + "\"errorMessage\":\"could not download the file\"}";

        ExtractionResult result = mapper.readValue(json, ExtractionResult.class);

        // The text "FILE_NOT_FOUND" maps to the ErrorCode constant of the same name.
        assertEquals(ErrorCode.FILE_NOT_FOUND, result.getErrorCode());
        assertEquals("could not download the file", result.getErrorMessage());
        // The absent objects come back as null, so callers must check errorCode or null before
        // reading OCR data or words.
        assertNull(result.getOcr());
        assertNull(result.getResult());
    }
}
