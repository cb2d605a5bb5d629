/*
 * Mean, minimum and maximum confidence kept as doubles and compared by value.
 */
package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class OCRStatistic {
    private double meanConfidence;
    private double minConfidence;
    private double maxConfidence;

    /**
     * The three values are taken as given; nothing checks that min is at most mean, that mean is
     * at most max, or that any value lies in a range.
     */
    @JsonCreator
    public OCRStatistic(@JsonProperty("meanConfidence") double meanConfidence,
                        @JsonProperty("minConfidence") double minConfidence,
                        @JsonProperty("maxConfidence") double maxConfidence) {
        this.meanConfidence = meanConfidence;
        this.minConfidence = minConfidence;
        this.maxConfidence = maxConfidence;
    }

    public double getMeanConfidence() {
        return meanConfidence;
    }

    public double getMinConfidence() {
        return minConfidence;
    }

    public double getMaxConfidence() {
        return maxConfidence;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OCRStatistic that = (OCRStatistic) o;

        // Double.compare is used instead of ==, so two NaN values count as equal and 0.0 differs
        // from -0.0; this matches hashCode, which boxes the same three fields into Objects.hash.
        if (Double.compare(that.maxConfidence, maxConfidence) != 0) return false;
        if (Double.compare(that.meanConfidence, meanConfidence) != 0) return false;
        if (Double.compare(that.minConfidence, minConfidence) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(meanConfidence, minConfidence, maxConfidence);
    }
}
