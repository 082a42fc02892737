// Stand-in for the onboarding SDK's com.zenmeto.sdk.bam.entity.BamEventSource (not in the tree, not served):
// a stored analytics event as BAMEvent reads it.
package com.zenmeto.sdk.bam.entity;

public interface BamEventSource {
    String processID();
    String dobID();
    Integer sourceID();
    String sourceName();
    Integer screenID();
    String screenName();
    String parentSpan();
    String spanID();
    String level();
    Long startDate();
    Long finishDate();
    String properties();
}
