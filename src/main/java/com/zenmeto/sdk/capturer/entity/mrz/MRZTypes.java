package com.zenmeto.sdk.capturer.entity.mrz;

/**
 * Supported MRZ formats.
 */
public enum MRZTypes {
    /** 3 lines of 30 chars */
    TD1,

    /**
     * For MRZ containing two lines with 44 chars each one.
     */
    TD3
}
