/*
 * Immutable JSON-mapped record of one recognised character: its page index, character value,
 * confidence, bounding box and labels. Jackson builds it through the annotated constructor, and
 * equality and hashing compare all fields by reflection.
 */
package com.nordarel.api.model;

import com.nordarel.extraction.models.Label;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Extra JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Character {
    private int pageIdx;
    private char value;
    private double confidence;
    private BoundingBox boundingBox;
    private List<Label> labels;

    /**
     * With Jackson's default settings, absent primitive properties arrive as zero values and
     * absent object properties as null.
     */
    @JsonCreator
    public Character(
            @JsonProperty("pageIdx") int pageIdx,
            @JsonProperty("value") char value,
            @JsonProperty("confidence") double confidence,
            @JsonProperty("boundingBox") BoundingBox boundingBox,
            @JsonProperty("labels") List<Label> labels) {
        this.pageIdx = pageIdx;
        this.value = value;
        this.confidence = confidence;
        this.boundingBox = boundingBox;
        // The caller's list reference is kept, and getLabels returns that same list.
        this.labels = labels;
    }

    public int getPageIdx() {
        return pageIdx;
    }

    public char getValue() {
        return value;
    }

    public double getConfidence() {
        return confidence;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public List<Label> getLabels() {
        return labels;
    }

    @Override
    public boolean equals(Object obj) {
        // Both reflection builders read the same fields, which keeps equals and hashCode
        // consistent.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {
        // Fully qualified because this class shadows java.lang.Character; the output is only the
        // single character.
        return java.lang.Character.toString(value);
    }
}
