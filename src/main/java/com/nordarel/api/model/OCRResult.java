/*
 * Holds the OCR output for a document: where its raw data lives, confidence figures, and a
 * location for each rasterized page. Jackson creates it from JSON, skipping unknown properties.
 */
package com.nordarel.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.URL;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonIgnoreProperties(ignoreUnknown=true)
public class OCRResult {
	
	/**
	 * A location of the raw data, not the data itself.
	 */
	private URL rawData;
	
	private OCRStatistic statistic;
	
	/**
	 * The list passed in is stored and returned as is, so changes through either reference show in
	 * both.
	 */
	private List<URL> rasterizedPages;
	

	@JsonCreator
	public OCRResult(
			@JsonProperty("rawData") URL rawData,
			@JsonProperty("statistic") OCRStatistic statistic,
			@JsonProperty("rasterizedPages") List<URL> rasterizedPages
			) {
		
		this.rawData = rawData;
		this.statistic = statistic;
		this.rasterizedPages = rasterizedPages;
	}


	public URL getRawData() {
		return rawData;
	}
	

	public OCRStatistic getStatistic() {
		return statistic;
	}
	

	public List<URL> getRasterizedPages() {
		return rasterizedPages;
	}


	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}
}
