// Stand-in for ProxyProcessParams of the vendor SDK (absent from the tree); members written from the tree's callers.
// Debug saving of frames is a vendor debug switch: off here.
package com.ralnevio.documentreader.api;

class ProxyProcessParams {
    static boolean isDebugSaveFrameAndParams() { return false; }
}
