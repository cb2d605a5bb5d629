/*
 * Builds two pages of OCR characters as JSON and reads each into a Document. It merges them with
 * Document.merge, then turns the result into words through RecognitionResult. The test pins how
 * confidences, character indices, statistics, pages, values, boxes and labels are expected to
 * combine across pages and within a word.
 */
package com.nordarel.extraction.models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class RecognitionResultTest {

    @Test
    void turnsTwoPagesOfCharactersIntoLabelledWords() throws Exception {
        // First page: the eight characters of "1.234,56", each 5 wide at x = 10, 15 … 45, with
        // AMOUNT at 0.8 on even and 0.6 on odd positions, then "Hi" at x 80 and 85 labelled OTHER.
        List<String> first = new ArrayList<>();
        String amount = "1.234,56";
        for (int i = 0; i < amount.length(); i++) {
            first.add(character(amount.charAt(i), 0.5f, 10 + 5 * i, label("AMOUNT", i % 2 == 0 ? 0.8f : 0.6f)));
        }
        first.add(character('H', 0.5f, 80, label("OTHER", 0.9f)));
        first.add(character('i', 0.5f, 85, label("OTHER", 0.9f)));
        // Second page: "R7" at x 30 and 36 and "X1" at x 50 and 56. The '1' carries two labels.
        List<String> second = Arrays.asList(
                character('R', 1.0f, 30, label("INVOICENUMBER", 0.9f)),
                character('7', 1.0f, 36, label("INVOICENUMBER", 0.5f)),
                character('X', 1.0f, 50, label("IBAN", 0.9f)),
                character('1', 1.0f, 56, label("IBAN", 0.9f) + "," + label("OTHER", 0.4f)));

        ObjectMapper mapper = new ObjectMapper();
        // Each page's "words" lists indices into that page's own characters.
        Document merged = Document.merge(Arrays.asList(
                mapper.readValue(page(0.9f, "[[0,1,2,3,4,5,6,7],[8,9]]", first), Document.class),
                mapper.readValue(page(0.7f, "[[0,1],[2,3]]", second), Document.class)));

        // 0.8 is the mean of the page confidences 0.9 and 0.7.
        assertEquals(0.8f, merged.getConfidence(), 1e-6);
        // The second page's first word [0,1] is shifted by the first page's ten characters, giving
        // [10,11].
        assertEquals(Arrays.asList(10, 11), merged.getWords().get(2));
        // Ten characters at 0.5 and four at 1.0 sum to 9, over 14 characters, with min 0.5 and max
        // 1.0.
        assertEquals(new OCRStatistic(9f / 14, 0.5f, 1.0f), merged.getOcrStatistic());

        List<Word> words = new RecognitionResult(merged).getWords();

        // Three words, not four: the "Hi" word, labelled only OTHER, is expected to be left out.
        assertEquals(3, words.size());
        Word amountWord = words.get(0);
        // The word's value is expected in normalised form, with the thousands dot dropped and the
        // decimal comma turned into a point.
        assertEquals("1234.56", amountWord.getValue());
        // Both pages' characters say pageIdx 0, so the expected page comes from the document's
        // position in the merged list.
        assertEquals(0, amountWord.getPage());
        // 0.7 is the mean of four labels at 0.8 and four at 0.6.
        assertEquals(0.7f, amountWord.getLabels().get(0).getConfidence(), 1e-6);
        // The characters span x 10 to 50, giving width 40.
        assertEquals(new BoundingBox(40, 10, 10, 20), amountWord.getBoundingBox());

        Word invoiceNumber = words.get(1);
        assertEquals("R7", invoiceNumber.getValue());
        assertEquals(1, invoiceNumber.getPage());
        // x spans 30 to 41, giving width 11.
        assertEquals(new BoundingBox(11, 10, 30, 20), invoiceNumber.getBoundingBox());
        assertEquals("INVOICENUMBER", invoiceNumber.getLabels().get(0).getValue());
        // 0.7 is the mean of 0.9 and 0.5.
        assertEquals(0.7f, invoiceNumber.getLabels().get(0).getConfidence(), 1e-6);

        Word mixed = words.get(2);
        assertEquals("X1", mixed.getValue());
        // 'X' has IBAN while '1' has IBAN and OTHER. The word is expected to carry both labels,
        // each at confidence 0, and the set ignores their order.
        Set<String> mixedLabels = new HashSet<>();
        for (Label label : mixed.getLabels()) {
            mixedLabels.add(label.getValue());
            assertEquals(0f, label.getConfidence());
        }
        assertEquals(new HashSet<>(Arrays.asList("IBAN", "OTHER")), mixedLabels);
    }

    private static String page(float confidence, String words, List<String> characters) {
        return "{\"confidence\":" + confidence + ",\"words\":" + words
                + ",\"characters\":[" + String.join(",", characters) + "]}";
    }

    /**
     * The width, height and topLeftY are fixed and pageIdx is always 0, so only x and the labels
     * tell characters apart.
     */
    private static String character(char value, float confidence, int x, String labels) {
        return String.format("{\"pageIdx\":0,\"value\":\"%s\",\"confidence\":%s,\"boundingBox\":"
                + "{\"width\":5,\"height\":10,\"topLeftX\":%d,\"topLeftY\":20},\"labels\":[%s]}", value, confidence, x, labels);
    }

    private static String label(String value, float confidence) {
        return "{\"value\":\"" + value + "\",\"confidence\":" + confidence + "}";
    }
}
