/*
 * Request body that carries whether an upgrade was accepted, together with an offer string.
 */
package com.quanorex.core.services.pacc.requests;

public class UpgradingRequest {

    public UpgradingRequest(boolean upgradingAccepted, String offer){
        this.upgradingAccepted = upgradingAccepted;
        this.offer = offer;
    }

    boolean upgradingAccepted;
    String offer;
}
