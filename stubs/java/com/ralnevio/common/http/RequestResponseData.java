// Stand-in for RequestResponseData of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.common.http;

public class RequestResponseData {
    public byte[] buffer;
    public int command;
    public byte[] json;
    public String getJson() { return json == null ? null : new String(json); }
    public Object getRequestResponse() { return null; }
    public void setRequestResponse(Object p0) { }
}
