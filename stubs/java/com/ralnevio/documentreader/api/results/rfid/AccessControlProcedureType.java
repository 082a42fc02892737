// Stand-in for AccessControlProcedureType of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class AccessControlProcedureType {
    public List<Object> notifications;
}
