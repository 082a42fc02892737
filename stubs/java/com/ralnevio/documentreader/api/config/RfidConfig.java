// Stand-in for RfidConfig of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.config;

import java.io.Serializable;

public class RfidConfig implements Serializable {
}
