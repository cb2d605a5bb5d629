/*
 * One recognized word with its text, page number, bounding box and labels, built by Jackson from
 * the named properties and exposed only through getters.
 */
package com.nordarel.extraction.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Word {
    private String value;
    private int page;
    private BoundingBox boundingBox;
    /**
     * The list is kept by reference, so the caller's list and the one returned by getLabels are
     * the same instance.
     */
    private List<Label> labels;

    @JsonCreator
    public Word(@JsonProperty("value") String value,
                @JsonProperty("page") int page,
                @JsonProperty("boundingBox") BoundingBox boundingBox,
                @JsonProperty("labels") List<Label> labels) {
        this.value = value;
        this.page = page;
        this.boundingBox = boundingBox;
        this.labels = labels;
    }

    public String getValue() {
        return value;
    }

    public int getPage() {
        return page;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public List<Label> getLabels() {
        return labels;
    }
}
