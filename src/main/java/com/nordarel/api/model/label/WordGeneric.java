/*
 * Mirrors the word model but holds LabelGeneric entries, whose values may be of any type. It lacks
 * the ignore-unknown annotation, so with Jackson's default settings unknown JSON properties make
 * deserialization fail. Equality compares all fields by reflection.
 */
package com.nordarel.api.model.label;

import com.nordarel.api.model.BoundingBox;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WordGeneric {
	
	private String value;
	private int page;
	private BoundingBox boundingBox;
	
	/** may be empty if the word has no label */
	private List<LabelGeneric> labels;

	@JsonCreator
	public WordGeneric(
			@JsonProperty("value") String value,
			@JsonProperty("page") int page,
			@JsonProperty("boundingBox") BoundingBox boundingBox,
			@JsonProperty("labels") List<LabelGeneric> labels
			) {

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


	public List<LabelGeneric> getLabels() {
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
		// Returns the word text alone, null if none was given.
		return value;
	}
}
