/*
 * Holds a mean, a minimum and a maximum confidence value, deserialised by Jackson and compared and
 * hashed by value.
 */
package com.nordarel.callback;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class OCRStatistic {
    
    private double meanConfidence;
    private double minConfidence;
    private double maxConfidence;

    /**
     * No order among the three values is enforced, so a minimum above the maximum, or a mean
     * outside that range, is accepted as given.
     */
    public @JsonCreator OCRStatistic(@JsonProperty("meanConfidence") double meanConfidence,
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

        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, which
        // matches doubleToLongBits in hashCode, so equal objects always hash alike.
        if (Double.compare(that.maxConfidence, maxConfidence) != 0) return false;
        if (Double.compare(that.meanConfidence, meanConfidence) != 0) return false;
        return Double.compare(that.minConfidence, minConfidence) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Fields are mixed in declaration order with the factor 31. With all three at 0.0, each
        // fold gives 0, so the hash is 0.
        temp = Double.doubleToLongBits(meanConfidence);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(minConfidence);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(maxConfidence);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
