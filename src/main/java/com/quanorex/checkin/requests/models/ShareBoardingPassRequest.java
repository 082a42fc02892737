/*
 * Request body that asks to share boarding passes in one format through one or more channels, each
 * given as a ShareBoardingChannel.
 */
package com.quanorex.checkin.requests.models;

import java.util.List;

public class ShareBoardingPassRequest {

    String format;
    List<ShareBoardingChannel> sharings;

    public ShareBoardingPassRequest(String format, List<ShareBoardingChannel> sharings) {
        this.format = format;
        this.sharings = sharings;
    }

    public String getFormat() {
        return format;
    }

    public List<ShareBoardingChannel> getSharings() {
        return sharings;
    }
}
