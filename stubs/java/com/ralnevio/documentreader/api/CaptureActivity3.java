// Stand-in for CaptureActivity3 of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

public class CaptureActivity3 {
}
