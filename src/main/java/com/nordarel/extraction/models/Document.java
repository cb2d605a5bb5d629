package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a document with all the characters that where recognized using OCR. The words attribute contains a list of
 * all words that where recognized. A word is a list of indices referencing the corresponding character list. The
 * characters must be in the correct reading order.
 */
public class Document {
    private float confidence;
    private List<Character> characters;
    /**
     * Each inner list holds indices into characters. They must stay valid whenever characters
     * changes, which is why merge shifts them.
     */
    private List<List<Integer>> words;

    @JsonCreator
    public Document(@JsonProperty("confidence") float confidence,
                    @JsonProperty("words") List<List<Integer>> words,
                    @JsonProperty("characters") List<Character> characters) {
        this.confidence = confidence;
        this.characters = characters;
        this.words = words;
    }

    /**
     * Return the OCR statistic (mean, minimum and maximum character confidence).
     */
    @JsonIgnore
    public OCRStatistic getOcrStatistic() {
        // An empty document yields all zeros instead of dividing by zero.
        if (characters.isEmpty()) {
            return new OCRStatistic(0.0, 0.0, 0.0);
        }

        float minConfidence = Float.MAX_VALUE;
        float maxConfidence = -Float.MAX_VALUE;
        float aggregatedConfidence = 0;

        for (Character character : characters) {
            float confidence = character.getConfidence();

            if (confidence < minConfidence) {
                minConfidence = confidence;
            }
            if (confidence > maxConfidence) {
                maxConfidence = confidence;
            }
            aggregatedConfidence += confidence;
        }
        // For example, confidences 0.5, 0.7 and 0.9 give a mean of 0.7, a minimum of 0.5 and a
        // maximum of 0.9.
        float meanConfidence = aggregatedConfidence/characters.size();

        return new OCRStatistic(meanConfidence, minConfidence, maxConfidence);
    }

    /**
     * Merges a list of documents (pages) into one document. Note that all the indices of characters contained by words
     * are updated, such that they point at a correct position in the the combined characters list.
     *
     * @param pages A list of documents (pages).
     * @return A joined version of the documents.
     */
    @JsonIgnore
    public static Document merge(List<Document> pages) {
        // Quality is the plain mean of the page confidences, whatever the number of characters on
        // each page.
        float aggregatedQuality = 0;
        int characterOffset = 0;
        List<List<Integer>> words = new ArrayList<>();
        List<Character> characters = new ArrayList<>();

        for (int i = 0; i < pages.size(); i++) {
            Document page = pages.get(i);
            aggregatedQuality += page.getConfidence();
            // Characters are copied with pageIdx set to the page's position i. The pages passed in
            // are not changed, but bounding boxes and labels are shared.
            characters.addAll(adjustCharacterPageIndex(page.getCharacters(), i));
            // The offset must be read before this page's size is added. For pages with 3 and 4
            // characters, index 0 on the second page becomes 3.
            words.addAll(applyOffsetToWords(page.getWords(), characterOffset));
            characterOffset += page.getCharacters().size();
        }

        // An empty list gives 0/0, which is a NaN quality, and no words or characters.
        float quality = aggregatedQuality / pages.size();
        return new Document(quality, words, characters);
    }

    private static List<Character> adjustCharacterPageIndex(List<Character> characters, int pageIndex) {
        List<Character> adjustedCharacters = new ArrayList<>();
        for (Character c : characters) {
            adjustedCharacters.add(new Character(pageIndex, c.getValue(), c.getConfidence(),
                    c.getBoundingBox(), c.getLabels()));
        }

        return adjustedCharacters;
    }

    private static List<List<Integer>> applyOffsetToWords(List<List<Integer>> words, int offset) {
        List<List<Integer>> resultWords = new ArrayList<>();
        for (List<Integer> word : words) {
            List<Integer> resultWord = new ArrayList<>();
            for (Integer characterIndex : word) {
                resultWord.add(characterIndex + offset);
            }
            resultWords.add(resultWord);
        }
        return resultWords;
    }

    public List<Character> getCharacters() {
        return characters;
    }

    public List<List<Integer>> getWords() {
        return words;
    }

    public float getConfidence() {
        return confidence;
    }
}
