// Stand-in for WaitingUtil of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.utils;

public class WaitingUtil {
    public boolean isInProcess() { return false; }
    public void lock() { }
    public void suspendOperation() { }
    public void unlock() { }
}
