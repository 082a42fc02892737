// Stand-in for File of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

import java.util.List;

public class File {
    public List<Object> docFieldsGraphics;
    public List<Object> docFieldsOriginals;
    public List<Object> docFieldsText;
    public List<Object> notifications;
}
