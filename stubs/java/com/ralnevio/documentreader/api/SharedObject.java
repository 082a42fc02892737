// Stand-in for SharedObject of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

public class SharedObject {
    public boolean bleDeviceNotResponding;
    public Object dataRetrieval;
    public Object deviceEngagement;
    public boolean isNativeNfcAvailable;
    public RfidSessionCancelled rfidSessionCancelled;

    public static class RfidSessionCancelled {
        public int code;
        public boolean rfidSessionWasCancelled;
        public int pacePasswordType;
    }
    public boolean rfidSessionWasInvalidated;
}
