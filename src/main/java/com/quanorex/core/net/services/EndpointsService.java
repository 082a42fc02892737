/*
 * Retrofit service that fetches endpoint configuration by putting buildNumber into the
 * api/endpoints path.
 */
package com.quanorex.core.net.services;

import com.quanorex.core.net.responses.GetEndpointsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface EndpointsService {
  @GET("api/endpoints/{buildNumber}")
  Call<GetEndpointsResponse> getEndpoints(@Path("buildNumber") String buildNumber);
}
