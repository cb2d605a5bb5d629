package com.nordarel.extraction;

/**
 * Unchecked, so callers of NordarelClient are not forced to catch it.
 */
public class NordarelClientException extends RuntimeException {
    public NordarelClientException(String message) {
        super(message);
    }

    public NordarelClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
