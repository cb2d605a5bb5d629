/*
 * Unchecked exception for client failures, with an optional cause for wrapped setup errors.
 */
package com.nordarel.request;

public class NordarelClientException extends RuntimeException {

    public NordarelClientException(String message) {
        super(message);
    }

    public NordarelClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
