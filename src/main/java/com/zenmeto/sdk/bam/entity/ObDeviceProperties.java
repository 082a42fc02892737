/*
 * Holds device details recorded in an INFO tracking event for the DEVICE component: brand, model,
 * OS version, screenVRES and screenHRES, CPU, core count and memory, with toJSON and fromJSON
 * converting to and from the same keys.
 */
package com.zenmeto.sdk.bam.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ObDeviceProperties {

    private String brand;
    private String model;
    private String osVersion;
    private int screenVRES;
    private int screenHRES;
    private String cpu;
    private int cores;
    private long memory;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getScreenVRES() {
        return screenVRES;
    }

    public void setScreenVRES(int screenVRES) {
        this.screenVRES = screenVRES;
    }

    public int getScreenHRES() {
        return screenHRES;
    }

    public void setScreenHRES(int screenHRES) {
        this.screenHRES = screenHRES;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public int getCores() {
        return cores;
    }

    public void setCores(int cores) {
        this.cores = cores;
    }

    public long getMemory() {
        return memory;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // Null text fields are written as ""; the numeric fields are 0 when never set, so every
        // key is present in the output.
        json.put("brand", brand == null ? "" : this.brand);
        json.put("model", model == null ? "" : this.model);
        json.put("osVersion", osVersion == null ? "" : this.osVersion);
        json.put("screenVRES", this.screenVRES);
        json.put("screenHRES", this.screenHRES);
        json.put("cpu", cpu == null ? "" : this.cpu);
        json.put("cores", this.cores);
        json.put("memory", this.memory);
        return json;
    }

    /**
     * All eight keys must be present. A missing key throws JSONException after the earlier fields
     * have already been overwritten, leaving the object partly updated.
     */
    public void fromJSON(JSONObject json) throws JSONException {
        this.brand = json.getString("brand");
        this.model = json.getString("model");
        this.osVersion = json.getString("osVersion");
        this.screenVRES = json.getInt("screenVRES");
        this.screenHRES = json.getInt("screenHRES");
        this.cpu = json.getString("cpu");
        this.cores = json.getInt("cores");
        this.memory = json.getLong("memory");
    }
}
