package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal RemoteConfig (not in the tree): only what the package's own files call. */
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** The remote configuration as received; here it holds only what it was built with. */
public final class RemoteConfig {
    private final JSONObject json;
    private final List<ZoneRule> zoneRules;

    public RemoteConfig(JSONObject json, List<ZoneRule> zoneRules) {
        this.json = json == null ? new JSONObject() : json;
        this.zoneRules = zoneRules == null ? new ArrayList<>() : zoneRules;
    }

    public final List<ZoneRule> getZoneRules() { return zoneRules; }

    public final JSONObject optJSONObject(String name) { return json.optJSONObject(name); }
}
