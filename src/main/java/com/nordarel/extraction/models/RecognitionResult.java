package com.nordarel.extraction.models;

import com.nordarel.extraction.utils.CurrencyAmountFormatter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Word-level result built from OCR characters: one Word per index group, minus words labelled only
 * OTHER.
 */
public class RecognitionResult {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecognitionResult.class);

    private float confidence;
    private List<Word> words;

    public RecognitionResult(@JsonProperty("confidence") float confidence, @JsonProperty("words") List<Word> words) {
        this.confidence = confidence;
        this.words = words;
    }

    public float getConfidence() {
        return confidence;
    }

    public List<Word> getWords() {
        return words;
    }

    /**
     * Constructor that creates a RecognitionResult based on a Document. For every word a new word is created, which
     * contains all information. Since new words get created and words are a combination of multiple characters, the
     * bounding box and confidence values are newly estimated.
     *
     * @param document Document containing a list of OCR recognized characters and the word groupings.
     */
    public RecognitionResult(Document document) {
        // Copy the overall confidence.
        this.confidence = document.getConfidence();

        // Initialize the list of words.
        this.words = new ArrayList<>();

        // Store the characters and character index lists.
        List<Character> characters = document.getCharacters();
        // Each inner list is one word, given as character indices in reading order.
        List<List<Integer>> characterIndexLists = document.getWords();

        // Now iterate through all character index lists to create a word.
        for (List<Integer> characterIndexList : characterIndexLists) {
            String wordValue = "";
            List<BoundingBox> boundingBoxes = new ArrayList<>();
            List<List<Label>> characterLabelList = new ArrayList<>();

            // Accumulate the value, bounding boxes and labels.
            for (Integer characterIndex : characterIndexList) {
                // Every index must be within characters, otherwise IndexOutOfBoundsException is
                // thrown. An empty index list fails earlier, inside convertLabels.
                Character character = characters.get(characterIndex);

                wordValue += character.getValue();
                boundingBoxes.add(character.getBoundingBox());
                characterLabelList.add(character.getLabels());
            }

            // If the only word label is OTHER, then move to the next word.
            List<Label> wordLabels = convertLabels(characterLabelList);
            // Needs at least one label; a word whose characters carry no labels throws here. With
            // several labels, which one is first depends on HashSet iteration order.
            String firstLabel = wordLabels.get(0).getValue();
            // A word is skipped only when OTHER is its sole label. The values are already
            // uppercased, so lowercase input labels match too.
            if (wordLabels.size() == 1 && firstLabel.equals("OTHER")) {
                continue;
            }

            // Currency amounts are cleaned up before they are stored.
            if (firstLabel.equals("AMOUNT")) {
                wordValue = CurrencyAmountFormatter.cleanAmountString(wordValue);
            }

            // Use the page property from the first character of the word.
            int pageIndex = characters.get(characterIndexList.get(0)).getPageIdx();
            System.out.println(pageIndex);

            // Create the word with all information.
            Word word = new Word(wordValue, pageIndex, BoundingBox.merge(boundingBoxes), wordLabels);

            this.words.add(word);
        }
    }

    /**
     * Combines per-character labels into word labels with uppercased values. If every character
     * has the same label set, each confidence is the mean over the characters; for example 0.8 and
     * 0.6 give 0.7. Otherwise the union of the values is returned with confidence 0, and an error
     * is logged.
     */
    protected static List<Label> convertLabels(List<List<Label>> characterLabelList) {
        List<Label> wordLabels = new ArrayList<>();
        if (!areAllLabelsEqual(characterLabelList)) {
            LOGGER.error("Not all characters in this word have the same labels");

            // The output order follows HashSet iteration, not the order of the input labels.
            for (String labelValue : getWordLabelValues(characterLabelList)) {
                wordLabels.add(new Label(labelValue.toUpperCase(), 0));
            }
        } else {
            for (String labelValue : getWordLabelValues(characterLabelList)) {
                float accumulatedConfidences = 0;
                for (List<Label> characterLabels : characterLabelList) {
                    for (Label label : characterLabels) {
                        if (label.getValue().equals(labelValue)) {
                            accumulatedConfidences += label.getConfidence();
                        }
                    }
                }

                float wordConfidence = accumulatedConfidences / characterLabelList.size();
                wordLabels.add(new Label(labelValue.toUpperCase(), wordConfidence));
            }
        }
        return wordLabels;
    }

    private static boolean areAllLabelsEqual(List<List<Label>> characterLabelList) {
        // Sorts each character's label list in place, which also changes the lists held by
        // Character objects. Sorting lets the comparison ignore order, and Label.equals compares
        // values only.
        List<Label> firstCharacterLabels = characterLabelList.get(0);

        for (List<Label> characterLabels : characterLabelList) {
            Collections.sort(characterLabels);
            if (!(firstCharacterLabels.equals(characterLabels))) {
                return false;
            }
        }

        return true;
    }

    private static Set<String> getWordLabelValues(List<List<Label>> characterLabelList) {
        Set<String> labelValues = new HashSet<>();
        for (List<Label> characterLabels : characterLabelList) {
            for (Label label : characterLabels) {
                labelValues.add(label.getValue());
            }
        }
        return labelValues;
    }
}
