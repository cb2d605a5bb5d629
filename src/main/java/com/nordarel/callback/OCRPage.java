/*
 * Pairs a quality score with a list of OCRWord entries, created from JSON by Jackson and compared
 * and hashed by value.
 */
package com.nordarel.callback;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OCRPage {

    private double quality;
    private List<OCRWord> words;

    public @JsonCreator OCRPage(@JsonProperty("quality") double quality,
                                @JsonProperty("words") List<OCRWord> words) {
        this.quality = quality;
        this.words = words;
    }

    public double getQuality() {
        return quality;
    }

    public List<OCRWord> getWords() {
        return words;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OCRPage ocrPage = (OCRPage) o;

        // Quality is compared first, so a differing score returns false before the possibly long
        // word list is compared element by element.
        if (Double.compare(ocrPage.quality, quality) != 0) return false;
        return words != null ? words.equals(ocrPage.words) : ocrPage.words == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(quality);
        result = (int) (temp ^ (temp >>> 32));
        // A null word list adds 0 here, while an empty list adds 1 under the List hash rule, so
        // the two hash differently.
        result = 31 * result + (words != null ? words.hashCode() : 0);
        return result;
    }
}
