// Stand-in for the device-profiling SDK's com.dalsalio.TrustDefender.Config (not in the tree, not served):
// only the builder setters the app calls. Values are kept, nothing is sent anywhere.
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class Config {
    String orgId;
    String fpServer;
    Context context;
    long timeoutMs;
    boolean registerForLocationServices;
    boolean registerForPush;
    boolean useOkHttp;

    public Config setOrgId(String orgId) { this.orgId = orgId; return this; }

    public Config setFPServer(String fpServer) { this.fpServer = fpServer; return this; }

    public Config setContext(Context context) { this.context = context; return this; }

    public Config setTimeout(int timeout, TimeUnit unit) { this.timeoutMs = unit.toMillis(timeout); return this; }

    public Config setRegisterForLocationServices(boolean register) { this.registerForLocationServices = register; return this; }

    public Config setRegisterForPush(boolean register) { this.registerForPush = register; return this; }

    public Config setUseOKHTTP(boolean useOkHttp) { this.useOkHttp = useOkHttp; return this; }
}
