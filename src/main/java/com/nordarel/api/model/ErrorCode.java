package com.nordarel.api.model;

/**
 * Sent as DocumentAnalysisResult.errorCode; the result prints "success" when none is present.
 */
public enum ErrorCode {
	/** whenever an unexpected error occurs */
	INTERNAL_ERROR, 
	/** if the file cannot be downloaded */
	FILE_NOT_FOUND, 
	/** If the file cannot be processed. */
	UNPROCESSABLE_ENTITY, 
	/**
	 * the file format is not supported
	 */
	UNSUPPORTED_MEDIA_TYPE,
	/**
	 * the file is too large
	 */
	FILE_SIZE_LIMIT,
	
	/**
	 * the file consists of too many pages
	 */
	PAGE_COUNT_LIMIT
}
