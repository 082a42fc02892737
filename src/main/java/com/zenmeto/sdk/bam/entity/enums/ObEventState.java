/*
 * Gives each event state an integer code, ordered from PENDING (-2) up to SEND (1).
 */
package com.zenmeto.sdk.bam.entity.enums;

public enum ObEventState {
    PENDING(-2), UNCOMPLETE(-1), READY(0), SEND(1);

    private int code;

    private ObEventState(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
