/*
 * Holds one tracking event: process and dobID identifiers, source and screen, span ids, level,
 * start and finish times, and a properties payload of one of three kinds. The constructor copies
 * every field from a BamEventSource and parses its properties string into the kind chosen by level
 * and source name. toJSON writes the event back out, and propertiesToJSON picks which payload to
 * embed.
 */
package com.zenmeto.sdk.bam.entity;

import com.zenmeto.sdk.bam.entity.enums.ObBamComponent;
import com.zenmeto.sdk.bam.entity.enums.ObBamLevel;
import com.zenmeto.sdk.logger.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class BAMEvent {

    private static final String TAG = BAMEvent.class.getSimpleName();
    private String processID;
    private String dobID;
    private Integer sourceID;
    private String sourceName;
    private Integer screenID;
    private String screenName;
    private String parentSpan;
    private String spanID;
    private String level;
    private Long startDate;
    private Long finishDate;
    private ObDeviceProperties deviceProperties;
    private ObConfigurationProperties configProperties;
    private ObEventProperties traceProperties;

    /**
     * Leaves every field null; toJSON then writes empty strings for the text fields and an empty
     * properties object.
     */
    public BAMEvent() {
    }

    public BAMEvent(BamEventSource bamEventSource) {
        this.processID = bamEventSource.processID();
        this.dobID = bamEventSource.dobID();
        this.sourceID = bamEventSource.sourceID();
        this.sourceName = bamEventSource.sourceName();
        this.screenID = bamEventSource.screenID();
        this.screenName = bamEventSource.screenName();
        this.parentSpan = bamEventSource.parentSpan();
        this.spanID = bamEventSource.spanID();
        this.level = bamEventSource.level();
        this.startDate = bamEventSource.startDate();
        this.finishDate = bamEventSource.finishDate();
        // Parsing comes last because it reads sourceName and level, which were assigned just
        // above.
        this.propertiesFromJSON(bamEventSource.properties(), sourceName, level);
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getDobID() {
        return dobID;
    }

    public void setDobID(String dobID) {
        this.dobID = dobID;
    }

    public Integer getSourceID() {
        return sourceID;
    }

    public void setSourceID(Integer sourceID) {
        this.sourceID = sourceID;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Integer getScreenID() {
        return screenID;
    }

    public void setScreenID(Integer screenID) {
        this.screenID = screenID;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getParentSpan() {
        return parentSpan;
    }

    public void setParentSpan(String parentSpan) {
        this.parentSpan = parentSpan;
    }

    public String getSpanID() {
        return spanID;
    }

    public void setSpanID(String spanID) {
        this.spanID = spanID;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Long finishDate) {
        this.finishDate = finishDate;
    }

    public ObEventProperties getTraceProperties() {
        return traceProperties;
    }

    public void setTraceProperties(ObEventProperties traceProperties) {
        this.traceProperties = traceProperties;
    }

    public ObDeviceProperties getDeviceProperties() {
        return deviceProperties;
    }

    public void setDeviceProperties(ObDeviceProperties deviceProperties) {
        this.deviceProperties = deviceProperties;
    }

    public ObConfigurationProperties getConfigProperties() {
        return configProperties;
    }

    public void setConfigProperties(ObConfigurationProperties configProperties) {
        this.configProperties = configProperties;
    }

    /**
     * Build JSON with the information
     *
     * @return JSONObject
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject o = new JSONObject();

        // Null strings become "" so those keys are always present. The Integer and Long fields are
        // put as they are, and org.json's put with a null value removes the key, so null ids or
        // dates are left out of the output.
        o.put("processID", processID == null ? "" : processID);
        o.put("dobID", dobID == null ? "" : dobID);
        o.put("sourceID", sourceID);
        o.put("sourceName", sourceName == null ? "" : sourceName);
        o.put("screenID", screenID);
        o.put("screenName", screenName == null ? "" : screenName);
        o.put("parentSpan", parentSpan == null ? "" : parentSpan);
        o.put("spanID", spanID == null ? "" : spanID);
        o.put("level", level == null ? "" : level);
        o.put("startDate", startDate);
        o.put("finishDate", finishDate);
        o.put("properties", propertiesToJSON());
        return o;
    }

    /**
     * Return the properties
     *
     * @return JSONObject
     */
    public JSONObject propertiesToJSON() throws JSONException {
        // Only one payload is written, chosen in the order trace, configuration, device; when none
        // is set the properties are an empty object.
        if (traceProperties != null)
            return traceProperties.toJSON();
        else if (configProperties != null)
            return configProperties.toJSON();
        else if (deviceProperties != null)
            return deviceProperties.toJSON();
        else
            return new JSONObject();
    }

    /**
     * Loads the properties from the stored JSON
     */
    public void propertiesFromJSON(String properties, String entity, String level) {
        try {
            JSONObject o = new JSONObject(properties);
            // A TRACE or ERROR level gives trace properties. An INFO level gives configuration
            // properties for the SDK component or device properties for the DEVICE component. Any
            // other combination leaves all three null.
            if (level.equals(ObBamLevel.TRACE.type()) || level.equals(ObBamLevel.ERROR.type())) {
                // Each payload is assigned before fromJSON fills it, so a missing key leaves a
                // partly filled object in place after the exception is logged.
                traceProperties = new ObEventProperties();
                traceProperties.fromJSON(o);
            } else if (level.equals(ObBamLevel.INFO.type())) {
                if (entity.equals(ObBamComponent.SDK.type())) {
                    configProperties = new ObConfigurationProperties();
                    configProperties.fromJSON(o);
                } else if (entity.equals(ObBamComponent.DEVICE.type())) {
                    deviceProperties = new ObDeviceProperties();
                    deviceProperties.fromJSON(o);
                }
            }
        } catch (JSONException e) {
            // Parse failures are only logged; an unparsable string leaves the properties unset,
            // and propertiesToJSON then returns an empty object.
            AppLogger.getInstance().debug(TAG, e.getMessage());
        }
    }
}
