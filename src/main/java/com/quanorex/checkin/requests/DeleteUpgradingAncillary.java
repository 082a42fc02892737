/*
 * Request body whose only field, Type, the constructor fixes to "UPGRADING".
 */
package com.quanorex.checkin.requests;

public class DeleteUpgradingAncillary {

    String Type;

    public DeleteUpgradingAncillary() {
        Type = "UPGRADING";
    }
}
