/*
 * Holds a fixed protocol setting of a version, a scheme, a key algorithm and a chip-individual
 * flag. All four are set once by the constructor and only read afterwards, and equality compares
 * all four values, so instances built from the same arguments match in hashed collections.
 */
package com.ralnevio.documentreader.api.params.rfid;

import java.util.Objects;

public class CaProtocol {
    private final String version;
    private final String scheme;
    private final String keyAlgorithm;
    private final boolean chipIndividual;

    public CaProtocol(String version, String scheme, String keyAlgorithm, boolean chipIndividual) {
        this.version = version;
        this.scheme = scheme;
        this.keyAlgorithm = keyAlgorithm;
        this.chipIndividual = chipIndividual;
    }

    public String getVersion() {
        return version;
    }

    public String getScheme() {
        return scheme;
    }

    public String getKeyAlgorithm() {
        return keyAlgorithm;
    }

    public boolean isChipIndividual() {
        return chipIndividual;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // CaProtocol, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        CaProtocol that = (CaProtocol) o;
        return chipIndividual == that.chipIndividual &&
                Objects.equals(version, that.version) &&
                Objects.equals(scheme, that.scheme) &&
                Objects.equals(keyAlgorithm, that.keyAlgorithm);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects give equal hash codes;
        // null strings are accepted.
        return Objects.hash(version, scheme, keyAlgorithm, chipIndividual);
    }
}
