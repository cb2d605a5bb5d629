/*
 * Represents one recognised word: its text, the page it sits on, its box on that page and any
 * labels assigned to it. Jackson builds it from JSON, ignoring unknown properties, and equality
 * compares every field by reflection, including the label list.
 */
package com.nordarel.api.model;

import com.nordarel.extraction.models.Label;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Word {
	
	private String value;
	private int page;
	private BoundingBox boundingBox;
	
	/** may be empty if the word has no label */
	private List<Label> labels;

	@JsonCreator
	public Word(
			@JsonProperty("value") String value,
			@JsonProperty("page") int page,
			@JsonProperty("boundingBox") BoundingBox boundingBox,
			@JsonProperty("labels") List<Label> labels
			) {

		this.value = value;
		this.page = page;
		this.boundingBox = boundingBox;
		// Stored without a copy or null check; a JSON input lacking labels leaves it null.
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


	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	@Override
	public String toString() {
		// Gives just the text, which is null when the value was absent.
		return value;
	}
}
