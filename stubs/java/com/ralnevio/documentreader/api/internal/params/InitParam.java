// Stand-in for InitParam of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

public class InitParam {
    public InitParam(String p0, String p1) { }
    public String toJson() { return null; }
}
