/*
 * Builds the list body for a boarding-pass sharing call: one ShareBoardingPassRequest per format,
 * each carrying channel entries that pair segment ids with passenger ids. The build overloads all
 * end in the five-argument build, which makes a single channel and reuses it for every format.
 * buildShareEmail takes that same path when the first passenger's email applies to everyone;
 * otherwise it makes one EMAIL channel per passenger. addNativeDownloadRequest appends to an
 * instance that already exists.
 */
package com.quanorex.checkin.requests;

import com.quanorex.checkin.bpShare.logic.viewModels.BoardingPassFormatItemViewModel;
import com.quanorex.checkin.bpShare.logic.viewModels.PassengerEmailItemViewModel;
import com.quanorex.checkin.models.boardingPasses.SharingFormat;
import com.quanorex.checkin.requests.models.ShareBoardingChannel;
import com.quanorex.checkin.requests.models.ShareBoardingPassRequest;
import com.quanorex.checkin.requests.models.ShareBoardingSegment;
import com.quanorex.core.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import static com.quanorex.core.utils.Lists.each;
import static com.quanorex.core.utils.Lists.map;
import static com.quanorex.core.utils.Lists.of;

public class PostBoardingPassesRequest extends ArrayList<ShareBoardingPassRequest> {

    /**
     * Wraps the one format in a single-element list, so the result holds exactly one request.
     */
    public static PostBoardingPassesRequest buildDownload(String channel, String format, List<String> segments, List<String> passengers){
        return build(channel, of(format), segments, passengers);
    }

    public static PostBoardingPassesRequest build(String channel, List<String> formats, List<String> segments, List<String> passengers) {
        // Passes a null mail; getSharings uses mail only when the channel equals EMAIL.
        return build(channel, formats, segments, passengers, null);
    }

    public static PostBoardingPassesRequest build(String channel, List<String> formats, List<String> segments, List<String> passengers, String mail) {
        ShareBoardingChannel sharings = getSharings(channel, segments, passengers, mail);
        PostBoardingPassesRequest request = new PostBoardingPassesRequest();
        // The same channel object is placed in every format's request, so two formats give two
        // list entries that point at one channel.
        each(formats, format -> request.add(new ShareBoardingPassRequest(format, of(sharings))));
        return request;
    }

    private static ShareBoardingChannel getSharings(String channel, List<String> segments, List<String> passengers, String mail) {
        // Every segment entry gets the same passengers list. For example, segments [S1, S2] with
        // passengers [P1] give two segment entries, each listing P1.
        List<ShareBoardingSegment> shareSegments = map(segments, segId -> new ShareBoardingSegment(segId, passengers));
        // channel.equals throws if channel is null. Only the EMAIL channel carries the mail
        // address.
        if(channel.equals(ShareBoardingChannel.EMAIL)){
            return new ShareBoardingChannel(channel, shareSegments, mail);
        }

        return new ShareBoardingChannel(channel, shareSegments);
    }



    public static PostBoardingPassesRequest buildShareEmail(List<BoardingPassFormatItemViewModel> passFormatItemViewModels, List<String> segmentIds, List<String> passengerIds, List<PassengerEmailItemViewModel> passengerEmailItemViewModels) {
        List<String> formats = map(passFormatItemViewModels, BoardingPassFormatItemViewModel::getId);

        // get(0) throws on an empty list, so at least one email model is required. The first model
        // alone decides whether one address serves all passengers.
        PassengerEmailItemViewModel firstPassengerModel = passengerEmailItemViewModels.get(0);
        if(firstPassengerModel.isUseForAllPassengerChecked()) {
            return build(ShareBoardingChannel.EMAIL, formats, segmentIds, passengerIds, firstPassengerModel.getEmail());
        }

        // Otherwise each passenger model gets its own EMAIL channel, limited to that passenger and
        // any infant, and the full list of channels goes into every format's request.
        List<ShareBoardingChannel> sharings = map(passengerEmailItemViewModels, passenger -> getSharings(ShareBoardingChannel.EMAIL, segmentIds, getIdsOfPassengersToShare(passenger), passenger.getEmail()));
        PostBoardingPassesRequest request = new PostBoardingPassesRequest();
        each(formats, format -> request.add(new ShareBoardingPassRequest(format, sharings)));
        return request;
    }

    private static List<String> getIdsOfPassengersToShare(PassengerEmailItemViewModel passenger) {
        // An infant shares its adult's channel entry, giving ids [adult id, infant id].
        if(passenger.getInfantId() != null)
            return of(passenger.getId(), passenger.getInfantId());
        return of(passenger.getId());
    }

    /**
     * Appends rather than replaces, so a NATIVE download can be added next to requests already
     * built. The channel name is the literal "DOWNLOAD", not a constant.
     */
    public void addNativeDownloadRequest(List<String> segmentIds, List<String> passengerIds){
        List<ShareBoardingSegment> sharings = Lists.map(segmentIds, segId -> new ShareBoardingSegment(segId, passengerIds));
        ShareBoardingChannel shareBoardingChannel = new ShareBoardingChannel("DOWNLOAD", sharings);
        add(new ShareBoardingPassRequest(SharingFormat.NATIVE.name(), of(shareBoardingChannel)));
    }

}
