/*
 * Retrofit interface for fetching seat maps. Each method fills the two path placeholders from its
 * arguments, resolves against the client's base URL and returns a Call that sends the request only
 * when executed or enqueued.
 */
package com.quanorex.core.services.cism;

import com.quanorex.core.services.cism.responses.GetSeatMapResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Interface SeatMapService.
 */
public interface SeatMapService {

    /**
     * The first path parameter is a check-in id here, whereas getSeatMapLayout takes a flow id.
     * Both decode into the same response type.
     */
    @GET("{checkinId}/flight/{segmentId}/seatmap")
    Call<GetSeatMapResponse> getSeatMap(@Path("checkinId") String checkinId, @Path("segmentId") String segmentId);

    @GET("{flowId}/flight/{segmentId}/seatmapLayout")
    Call<GetSeatMapResponse> getSeatMapLayout(@Path("flowId") String flowId, @Path("segmentId") String segmentId);
}
