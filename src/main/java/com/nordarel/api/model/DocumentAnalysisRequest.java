/*
 * Describes one document to analyse: an identifier, the file's location and an optional callback
 * location, built by Jackson from JSON through the annotated constructor. The validation
 * constraints on the fields only take effect when a Bean Validation validator is run on the
 * object; the constructor itself checks nothing.
 */
package com.nordarel.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.net.MalformedURLException;
import java.net.URL;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.hibernate.validator.constraints.NotBlank;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DocumentAnalysisRequest {
	/**
	 * Associates the DocumentAnalysisResult back
	 * to the DocumentAnalysisRequest
	 */
	@NotBlank
	private String requestId;
	
	/**
	 * URL of the file to be analysed
	 */
	@NotNull
	private URL fileURL;
	
	/**
	 * Has no constraint, so it may be null.
	 */
	private URL callbackURL;

	@JsonCreator
	public DocumentAnalysisRequest(
			@JsonProperty("requestId") String requestId,
			@JsonProperty("fileURL") URL fileURL,
			@JsonProperty("callbackURL") URL callbackURL
			) throws MalformedURLException {
		
		this.requestId = requestId;
		this.fileURL = fileURL;
		this.callbackURL = callbackURL;
	}


	public String getRequestId() {
		return requestId;
	}

	public URL getFileURL() {
		return fileURL;
	}

	public URL getCallbackURL() {
		return callbackURL;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares all three fields by reflection, so two requests with the same id but different
		// URLs are not equal.
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}
	
	@Override
	public String toString() {
		// Shows only the id, so the URLs stay out of log lines.
		return "DocumentAnalysisRequest: " + requestId;
	}
}
