// Stand-in for File of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api.results.rfid;

public class File {
    public boolean docFieldsGraphics;
    public boolean docFieldsOriginals;
    public boolean docFieldsText;
    public boolean notifications;
}
