/*
 * Describes one way of sharing boarding passes: a channel name, the segments it covers and, in the
 * three-argument form, an email address.
 */
package com.quanorex.checkin.requests.models;

import java.util.List;

public class ShareBoardingChannel {

    /**
     * Channel names available for the channel field.
     */
    public static String EMAIL = "EMAIL";
    public static final String DOWNLOAD = "DOWNLOAD";

    String email;
    List<ShareBoardingSegment> segments;
    String channel;

    /**
     * Leaves email null; the three-argument constructor is the only way to set an address.
     */
    public ShareBoardingChannel(String channel, List<ShareBoardingSegment> segments) {
        this.channel = channel;
        this.segments = segments;
    }

    public ShareBoardingChannel(String channel, List<ShareBoardingSegment> segments, String email) {
        this.channel = channel;
        this.segments = segments;
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public List<ShareBoardingSegment> getSegments() {
        return segments;
    }

    public String getChannel() {
        return channel;
    }
}
