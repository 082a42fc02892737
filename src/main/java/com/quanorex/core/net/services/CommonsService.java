/*
 * Retrofit interface whose single method returns an unexecuted Call for a GET to
 * data/frequent-flyer/companies, relative to the base URL.
 */
package com.quanorex.core.net.services;

import com.quanorex.checkin.models.FrequentFlyerType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CommonsService {

    @GET("data/frequent-flyer/companies")
    Call<List<FrequentFlyerType>> getFrequentFlyerCompanies();
}
