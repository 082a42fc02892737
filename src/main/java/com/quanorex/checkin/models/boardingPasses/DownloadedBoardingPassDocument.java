/*
 * Holds a file name and a content string, base64Bytes, exposed only through getters.
 */
package com.quanorex.checkin.models.boardingPasses;

public class DownloadedBoardingPassDocument {
    String fileName;
    String base64Bytes;

    public String getFileName () {
        return fileName;
    }

    public String getBase64Bytes () {
        return base64Bytes;
    }
}
