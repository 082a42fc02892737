// Stand-in for CropImageActivity of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

public class CropImageActivity {
}
