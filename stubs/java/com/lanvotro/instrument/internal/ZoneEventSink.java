package com.lanvotro.instrument.internal;

/* Stand-in for the session-instrumentation SDK's internal ZoneEventSink (not in the tree): only what the package's own files call. */
import java.util.List;

public interface ZoneEventSink {
    void send(List<ImpressionEntry> entries);
}
