/*
 * Part of the stand-in for the airline's servers (runs and tests only): common data.
 *  - DataService / CommonsService, key "framework-services-rs" (api/framework-services/rs/commons/v1/):
 *    GET data/frequent-flyer/companies
 * The airlines whose frequent-flyer cards a passenger may give are those of config.json
 * (frequentFlyerCompanies: iataCompanyCode, airlineName, topTier), as a bare array.
 */
package com.quanorex.standin;

final class CommonsRoutes {

    private final DataSet data;

    CommonsRoutes(DataSet data) {
        this.data = data;
    }

    void register(StandInServer server) {
        server.route("GET", "/api/framework-services/rs/commons/v1/data/frequent-flyer/companies",
                request -> Reply.ok(data.config.getAsJsonArray("frequentFlyerCompanies")));
    }
}
