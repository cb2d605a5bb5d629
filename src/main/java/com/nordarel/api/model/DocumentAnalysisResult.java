/*
 * Carries the outcome for one request, matched to it by requestId, as either an error code and
 * message or OCR and extraction results. Each part is a Guava Optional, so callers test presence
 * rather than null. Jackson builds it through the annotated constructor, ignoring unknown JSON
 * properties. The string form reports the request id plus either the error code or the word
 * success.
 */
package com.nordarel.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Optional;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DocumentAnalysisResult {

	private String requestId;
	
	/**
	 * Expected to be a non-null Optional, since toString calls isPresent on it unguarded.
	 */
	private Optional<ErrorCode> errorCode;
	private Optional<String> errorMessage;
	
	private Optional<OCRResult> ocrResult;
	private Optional<ExtractionResult> extractionResult;

	@JsonCreator 
	public DocumentAnalysisResult(
			@JsonProperty("requestId") String requestId,
			@JsonProperty("errorCode") Optional<ErrorCode> errorCode,
			@JsonProperty("errorMessage") Optional<String> errorMessage,
			@JsonProperty("ocrResult") Optional<OCRResult> ocrResult,
			@JsonProperty("extractionResult") Optional<ExtractionResult> extractionResult
			) {

		this.requestId = requestId;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.ocrResult = ocrResult;
		this.extractionResult = extractionResult;
	}

	public String getRequestId() {
		return requestId;
	}

	public Optional<ErrorCode> getErrorCode() {
		return errorCode;
	}

	public Optional<String> getErrorMessage() {
		return errorMessage;
	}

	public Optional<OCRResult> getOcrResult() {
		return ocrResult;
	}

	public Optional<ExtractionResult> getExtractionResult() {
		return extractionResult;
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
		String success = "success";
		if(errorCode.isPresent()) {
			success = errorCode.get().toString();
		}
		
		return String.format("DocumentAnalysisResult: %s\t%s",		
				requestId,
				success
				);
	}
}
