// Stand-in for the onboarding SDK's com.zenmeto.sdk.logger.LoggerConfig (not in the tree, not served): the
// constructor the tree's StartActivity calls. The values are kept; the stand-in logger uploads nothing.
package com.zenmeto.sdk.logger;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class LoggerConfig {
    final Context context;
    final Map<String, String> headers;
    final String uri;
    final Map<String, String> extras;
    final boolean enabled;
    final boolean show;
    final List<LogType> typesToSend;

    public LoggerConfig(Context context, Map<String, String> headers, String uri, Map<String, String> extras,
                        boolean enabled, boolean show, List<LogType> typesToSend) {
        this.context = context;
        this.headers = headers;
        this.uri = uri;
        this.extras = extras;
        this.enabled = enabled;
        this.show = show;
        this.typesToSend = typesToSend;
    }
}
