/*
 * Response to a boarding-pass request, holding locators, the printed passes per format and the
 * boarding cards. Its accessors pick from printed: the PDF entry, or the first entry whose format
 * is not NATIVE, together with that entry's first document and format.
 */
package com.quanorex.checkin.responses;

import com.quanorex.checkin.models.boardingPasses.BoardingPass;
import com.quanorex.checkin.models.boardingPasses.DownloadedBoardingPass;
import com.quanorex.checkin.models.boardingPasses.DownloadedBoardingPassDocument;
import com.quanorex.checkin.models.boardingPasses.SharingFormat;
import com.quanorex.core.utils.Lists;

import java.util.List;

public class PostBoardingPassResponse {
    private String locator;
    private String sideLocator;
    private List<DownloadedBoardingPass> printed;
    private List<BoardingPass> boardingCards;

    /**
     * Uses Lists.find with a PDF-format test. Every format in printed must be non-null, because
     * equals is called on it.
     */
    public DownloadedBoardingPass getPDFs() {
        return Lists.find(printed, downloadedBoardingPass -> downloadedBoardingPass.getFormat().equals(SharingFormat.PDF));
    }

    /**
     * Example: printed = [NATIVE, PDF with documents d1, d2] gives d1. The result is null when no
     * entry is non-native or when the first such entry has no documents.
     */
    public DownloadedBoardingPassDocument getDownloadedBoardingPass() {
        DownloadedBoardingPassDocument downloadedBoardingPassDocument = null;
        List<DownloadedBoardingPass> filteredDownloadedBoardingPasses = getNonNativeDownloadedBoardingPasses();
        if (filteredDownloadedBoardingPasses.size() > 0) {
            List<DownloadedBoardingPassDocument> downloadedBoardingPassDocuments = filteredDownloadedBoardingPasses.get(0).getDocuments();
            if (downloadedBoardingPassDocuments.size() > 0) {
                downloadedBoardingPassDocument = downloadedBoardingPassDocuments.get(0);
            }
        }

        return downloadedBoardingPassDocument;
    }

    /**
     * Returns the format of the first non-native entry, or null when every entry is NATIVE.
     */
    public String getFormat() {
        String downloadedBoardingPassFormat = null;
        List<DownloadedBoardingPass> filteredDownloadedBoardingPasses = getNonNativeDownloadedBoardingPasses();
        if (filteredDownloadedBoardingPasses.size() > 0) {
            downloadedBoardingPassFormat = filteredDownloadedBoardingPasses.get(0).getFormat();
        }

        return downloadedBoardingPassFormat;
    }

    /**
     * The filter is applied again on each call. getDownloadedBoardingPass and getFormat both read
     * its first element, so they describe the same entry.
     */
    public List<DownloadedBoardingPass> getNonNativeDownloadedBoardingPasses() {
        return Lists.filter(printed, documents -> !documents.getFormat().equals(SharingFormat.NATIVE));
    }

    public List<BoardingPass> getBoardingCards() {
        return boardingCards;
    }

    /**
     * Takes index 0 of printed regardless of format, so in the example above it returns the NATIVE
     * entry. printed must be non-empty.
     */
    public DownloadedBoardingPass getFirstDownloadedDocument() {
        return printed.get(0);
    }

    public String getLocator() {
        return locator;
    }
}
