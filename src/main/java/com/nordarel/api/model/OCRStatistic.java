/*
 * Summarises OCR confidence as mean, minimum and maximum, read from JSON by Jackson and compared
 * field by field through reflection.
 */
package com.nordarel.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonIgnoreProperties(ignoreUnknown=true)
public class OCRStatistic {

	private double meanConfidence;
	private double minConfidence;
	private double maxConfidence;
	

	@JsonCreator
	public OCRStatistic(
			@JsonProperty("meanConfidence") double meanConfidence,
			@JsonProperty("minConfidence") double minConfidence,
			@JsonProperty("maxConfidence") double maxConfidence
			) {
		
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
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}


	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}
	
	
	@Override
	public String toString() {
		return String.format("min:%s\tmax:%s\tmean:%s",
				this.minConfidence, this.maxConfidence, this.meanConfidence);
	}
	
}
