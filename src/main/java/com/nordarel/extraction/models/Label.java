/*
 * Named label with a confidence score, where equality, hashing and ordering depend on the value
 * string alone.
 */
package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class Label implements Comparable<Label> {
    private String value;
    private float confidence;

    @JsonCreator
    public Label(@JsonProperty("value") String value,
                 @JsonProperty("confidence") float confidence) {
        this.value = value;
        this.confidence = confidence;
    }

    public String getValue() {
        return value;
    }

    public float getConfidence() {
        return confidence;
    }

    @Override
    public boolean equals(Object o) {
        // Confidence is ignored, so ("TOTAL", 0.9) equals ("TOTAL", 0.2); hashCode agrees because
        // it also uses only the value.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Label label = (Label) o;
        return Objects.equals(value, label.value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public int compareTo(Label o) {
        // Sorts by natural string order of value; a null value on either side throws
        // NullPointerException.
        return value.compareTo(o.getValue());
    }
}
