// Stand-in for RequestResponse of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.core;

public class RequestResponse {
}
