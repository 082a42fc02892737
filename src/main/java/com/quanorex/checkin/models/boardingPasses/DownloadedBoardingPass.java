/*
 * Pairs a format string with a list of downloaded documents. getDocuments returns the held list
 * itself, not a copy.
 */
package com.quanorex.checkin.models.boardingPasses;

import java.util.List;

public class DownloadedBoardingPass {
    String format;
    List<DownloadedBoardingPassDocument> documents;

    public String getFormat() {
        return format;
    }

    public List<DownloadedBoardingPassDocument> getDocuments() {
        return documents;
    }
}
