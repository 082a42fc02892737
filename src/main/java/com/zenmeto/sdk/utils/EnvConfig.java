/*
 * Holds process-wide SDK settings in one lazily created instance: target environment, client
 * context, bearer token, logging switches, retry and timeout limits, voice options and older
 * deprecated fields. Callers get it through getInstance and change values with plain setters, so
 * whatever one caller sets is what every later reader of the same instance sees. getBasePath
 * combines the selected environment with the client context to build the root that request paths
 * such as getLogUri are appended to.
 */
package com.zenmeto.sdk.utils;

import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeto.sdk.session.NfcSessionManager;
import com.zenmeto.sdk.logger.LogType;

import java.util.ArrayList;

/**
 * The constructor is private, so the only way to get an instance is getInstance, which keeps every
 * caller on the same settings object.
 */
public class EnvConfig {

    /**
     * Errors handling properties
     */
    static private int defaultErrorLimit = 3;

    /**
     * SDK version (MAJOR.MINOR.PATCH)
     */
    static private String versionName = "3.5.4";
    /**
     * flavor and stage are joined with versionName by getVersion.
     */
    static private String flavor = "x";
    static private String stage = "alpha";

    /**
     * General properties
     */
    private boolean logEnabled = false;
    private boolean logsShown = false;
    /**
     * Only setLocalBroadcastManager sets this to true, and nothing shown here turns it back to
     * false.
     */
    private boolean broadcastToApp = false;

    /**
     * Host used for the CUSTOM environment
     */
    private String customHost = "";

    /**
     * Types of logs to send
     */
    private ArrayList<LogType> typesToSend = new ArrayList<LogType>() {
        {
            // The anonymous subclass's initializer block makes ERROR and WARNING the default log
            // types; setTypesToSend replaces the whole list rather than adding to it.
            add(LogType.ERROR);
            add(LogType.WARNING);
        }
    };

    /**
     * The current environment
     */
    public static final int PRE = 0;
    /**
     * These integer codes are the cases getBasePath switches on; setEnvironment does not check the
     * range.
     */
    public static final int PRO = 1;
    public static final int API = 2;
    public static final int DES = 3;
    public static final int DEMO = 4;
    public static final int CUSTOM = 5;
    /**
     * With no setEnvironment call, getBasePath uses the DES host.
     */
    private int environment = DES;
    /**
     * Copied from defaultErrorLimit in the constructor, so it is 3 unless that static changes
     * first; no setter exists here.
     */
    private int errorCountLimit;
    private String clientContext = "";
    private String bearer = "";
    private ArrayList<String> identifiers = new ArrayList<>();
    private String source = "app";
    private static EnvConfig instance;

    // Broadcast manager (optional)
    private LocalBroadcastManager broadcastManager;

    /**
     * Bam properties
     */
    private String bamUid;
    private String bamClientId;
    private int bamIdComponent = 1;
    private boolean bamEnabled = false;

    /**
     * General config
     */
    private int stepMaxRetries = 3;
    private int stepMaxTimeout = 30;

    /**
     * voice properties
     */
    private boolean voiceEnabled = false;
    private NfcSessionManager.VoiceLanguage voiceLanguage = NfcSessionManager.VoiceLanguage.SPANISH_SPAIN;

    public boolean isVoiceEnable() {
        return voiceEnabled;
    }

    public void setVoiceEnable(boolean isEnabled) {
        this.voiceEnabled = isEnabled;
    }

    public NfcSessionManager.VoiceLanguage getVoiceLanguage() {
        return voiceLanguage;
    }

    public void setVoiceLanguage(NfcSessionManager.VoiceLanguage voiceLanguage) {
        this.voiceLanguage = voiceLanguage;
    }

    private EnvConfig() {
        errorCountLimit = defaultErrorLimit;
    }

    /**
     * Synchronized so two threads calling at the same time cannot each create an instance; the
     * setters themselves are not synchronized.
     */
    public static synchronized EnvConfig getInstance() {
        if (instance == null) {
            instance = new EnvConfig();
        }
        return instance;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    @Deprecated
    public String getClient() {
        return clientContext;
    }

    /**
     * Writes the same clientContext field as setClientContext, so both setters affect getBasePath
     * the same way.
     */
    @Deprecated
    public void setClient(String client) {
        this.clientContext = client;
    }

    public String getClientContext() {
        return clientContext;
    }

    public void setClientContext(String clientContext) {
        this.clientContext = clientContext;
    }

    public boolean needBearer() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either value means
        // no bearer is needed.
        return !TextUtils.isEmpty(bearer);
    }

    public String getBearer() {
        return bearer;
    }

    public void setBearer(String bearer) {
        this.bearer = bearer;
    }

    public String getLogUri() {
        // The {uid} placeholder is returned as literal text for the caller to replace; for
        // example, with PRE and client context "acme", the result is the PRE host followed by
        // "acme/dob-api/transaction/{uid}/log/add".
        return getBasePath() + "dob-api/transaction/{uid}/log/add";
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here.
     */
    public ArrayList<String> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(ArrayList<String> identifiers) {
        this.identifiers = identifiers;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isLogEnable() {
        return logEnabled;
    }

    public void logEnable(boolean enable) {
        this.logEnabled = enable;
    }

    public boolean isLogsShow() {
        return logsShown;
    }

    public void showLogs(boolean enable) {
        this.logsShown = enable;
    }

    public ArrayList<LogType> getTypesToSend() {
        return typesToSend;
    }

    public void setTypesToSend(ArrayList<LogType> typesToSend) {
        this.typesToSend = typesToSend;
    }

    public int getErrorCountLimit() {
        return errorCountLimit;
    }

    public boolean isBroadcastToApp() {
        return broadcastToApp;
    }

    public LocalBroadcastManager getLocalBroadcastManager() {
        return broadcastManager;
    }

    public void setLocalBroadcastManager(LocalBroadcastManager broadcastManager) {
        // The flag becomes true even if the argument is null, so isBroadcastToApp can be true
        // while getLocalBroadcastManager returns null.
        this.broadcastToApp = true;
        this.broadcastManager = broadcastManager;
    }

    @Deprecated
    public String getBamUID() {
        return bamUid;
    }

    @Deprecated
    public void setBamUID(String bamUID) {
        this.bamUid = bamUID;
    }

    @Deprecated
    public int getBamIdComponent() {
        return bamIdComponent;
    }

    @Deprecated
    public void setBamIdComponent(int component) {
        this.bamIdComponent = component;
    }

    @Deprecated
    public String getBamClientId() {
        return bamClientId;
    }

    @Deprecated
    public void setBamClientId(String bamClientId) {
        this.bamClientId = bamClientId;
    }


    public boolean isBamEnabled() {
        return bamEnabled;
    }

    public void setBamEnabled(boolean bamEnabled) {
        this.bamEnabled = bamEnabled;
    }

    public String getBasePath() {
        String URL;
        switch (environment) {
            case PRE:
                URL = "https://pre.digitalonboarding.es/";
                break;
            case PRO:
                URL = "https://pro.digitalonboarding.es/";
                break;
            case API:
                URL = "https://api.digitalonboarding.es/";
                break;
            case DEMO:
                URL = "https://demo.digitalonboarding.es/";
                break;
            case CUSTOM:
                // customHost starts as "", so CUSTOM without setCustomHost gives a base path that
                // is only the client context plus "/".
                URL = customHost;
                break;
            // Any unrecognised code, for example 7, falls through to the DES host.
            default:
            case DES:
                URL = "https://des.digitalonboarding.es/";
                break;
        }

        // Appending the context and a trailing slash gives every path a shared prefix; a null or
        // empty context leaves the bare host, which already ends in "/".
        if (clientContext != null && !clientContext.equals("")) {
            URL = URL.concat(clientContext).concat("/");
        }
        return URL;
    }

    public int getStepMaxRetries() {
        return stepMaxRetries;
    }

    public void setStepMaxRetries(int stepMaxRetries) {
        this.stepMaxRetries = stepMaxRetries;
    }

    public int getStepMaxTimeout() {
        return stepMaxTimeout;
    }

    public void setStepMaxTimeout(int stepMaxTimeout) {
        this.stepMaxTimeout = stepMaxTimeout;
    }

    public String getVersion() {
        // With the current fields this gives "3.5.4-x-alpha".
        return versionName + "-" + flavor + "-" + stage;
    }

    public void setCustomHost(String host) {
        this.customHost = host;
    }
}
