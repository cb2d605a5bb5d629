/*
 * Lists seven error kinds: a generic ERROR plus six more specific failure causes.
 */
package com.nordarel.callback;

public enum ErrorCode {

    ERROR,
    FILE_NOT_FOUND,
    FILESIZE_LIMIT,
    RASTERIZER_ERROR,
    OCR_ERROR,
    LABELER_ERROR,
    UPLOAD_ERROR
}
