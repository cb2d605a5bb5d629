/*
 * Lists the error categories of extraction, including file size and page count limits.
 */
package com.nordarel.extraction.utils;

public enum ErrorCode {
	INTERNAL_ERROR,
	FILE_NOT_FOUND,
	UNPROCESSABLE_ENTITY,
	UNSUPPORTED_MEDIA_TYPE,
	FILE_SIZE_LIMIT,
	PAGE_COUNT_LIMIT;
}
