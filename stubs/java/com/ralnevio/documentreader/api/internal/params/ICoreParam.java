// Stand-in for ICoreParam of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.internal.params;

public interface ICoreParam {
}
