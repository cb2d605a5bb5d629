/*
 * Unchecked exception for client failures, carrying a message and optionally the underlying cause.
 */
package com.nordarel.api.client;

public class NordarelApiClientException extends RuntimeException {

	public NordarelApiClientException(String message) {
		super(message);
	}

	public NordarelApiClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
