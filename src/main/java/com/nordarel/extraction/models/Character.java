/*
 * One OCR-recognized character with its page index, the character itself, a recognition
 * confidence, its bounding box and its labels, set once through the Jackson constructor and only
 * read afterwards.
 */
package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Character {
    private int pageIdx;
    private char value;
    private float confidence;
    private BoundingBox boundingBox;
    /**
     * The list is stored as passed rather than copied, so changes made through getLabels or to the
     * caller's list show up in this object.
     */
    private List<Label> labels;

    @JsonCreator
    public Character(@JsonProperty("pageIdx") int pageIdx,
                     @JsonProperty("value") char value,
                     @JsonProperty("confidence") float confidence,
                     @JsonProperty("boundingBox") BoundingBox boundingBox,
                     @JsonProperty("labels") List<Label> labels) {
        this.pageIdx = pageIdx;
        this.value = value;
        this.confidence = confidence;
        this.boundingBox = boundingBox;
        this.labels = labels;
    }

    public int getPageIdx() {
        return pageIdx;
    }

    public char getValue() {
        return value;
    }

    public float getConfidence() {
        return confidence;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public List<Label> getLabels() {
        return labels;
    }
}
