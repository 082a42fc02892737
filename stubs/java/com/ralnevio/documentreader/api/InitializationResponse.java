// Stand-in for InitializationResponse of the vendor SDK (absent from the tree): the result of the reader's
// initialization; members written from the tree's callers.
package com.ralnevio.documentreader.api;

class InitializationResponse {
    private final boolean status;
    private final int responseCode;
    private final String message;

    InitializationResponse() { this(false, -1, null); }

    InitializationResponse(boolean status, int responseCode, String message) {
        this.status = status;
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isStatus() { return status; }
    public int getResponseCode() { return responseCode; }
    public String getMessage() { return message; }
    public boolean isRfidAvailable() { return false; }
    public boolean isShowLogo() { return false; }
}
