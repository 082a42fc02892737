// Stand-in for SecurityObject of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class SecurityObject {
    public List<Object> notifications;
    public List<SignerInfo> signerInfos;
}
