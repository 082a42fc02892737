// Stand-in for NetworkService of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.service;

public class NetworkService {
    public Object performRequest(String p0, Object p1, Object p2) { return null; }
}
