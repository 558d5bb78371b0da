/*
 * Stand-in for the InMobi ads SDK (com.inmobi), which no registry serves: the outcome of a failed
 * ad request.
 */
package com.inmobi.ads;

public class InMobiAdRequestStatus {

    public enum StatusCode {
        NO_FILL
    }

    private final StatusCode mStatusCode;
    private final String mMessage;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        mStatusCode = statusCode;
        mMessage = message;
    }

    public StatusCode getStatusCode() {
        return mStatusCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
