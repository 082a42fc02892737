// Stand-in for the issuer/subject type of the vendor SDK's RFID results (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class Authority {
    public List<Object> attributes;
}
