// Stand-in for InitializationResponse of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

public class InitializationResponse {
    public String getMessage() { return null; }
    public boolean isRfidAvailable() { return false; }
    public int isShowLogo() { return 0; }
    public boolean isStatus() { return false; }
}
