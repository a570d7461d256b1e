// Stand-in for the vendor SDK's upload listener, written for this project; not the vendor's code.
package com.handwin.im;

public interface HttpUploadListener {
    void uploadProgress(int requestId, long sentBytes, long totalBytes, int percent);

    /**
     * result is the server's response body.
     */
    void success(int requestId, Object result, int httpStatus);

    void error(int requestId, int errorCode, String message, int httpStatus);
}
