/*
 * Holds three strings (version, standard domain parameters and key algorithm) that are fixed once
 * by the constructor. Value equality over all three, null-safe through Objects.equals, lets
 * instances built from the same arguments match in hashed collections.
 */
package com.ralnevio.documentreader.api.params.rfid;

import java.util.Objects;

public class PaceProtocol {
    private final String version;
    private final String stdDomainParams;
    private final String keyAlgorithm;

    public PaceProtocol(String version, String stdDomainParams, String keyAlgorithm) {
        this.version = version;
        this.stdDomainParams = stdDomainParams;
        this.keyAlgorithm = keyAlgorithm;
    }

    public String getVersion() {
        return version;
    }

    public String getStdDomainParams() {
        return stdDomainParams;
    }

    public String getKeyAlgorithm() {
        return keyAlgorithm;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance is never equal here.
        if (o == null || getClass() != o.getClass()) return false;
        PaceProtocol that = (PaceProtocol) o;
        return Objects.equals(version, that.version) &&
                Objects.equals(stdDomainParams, that.stdDomainParams) &&
                Objects.equals(keyAlgorithm, that.keyAlgorithm);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, which keeps hash codes consistent with equality.
        return Objects.hash(version, stdDomainParams, keyAlgorithm);
    }
}
