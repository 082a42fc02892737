/*
 * Holds the outcome of a chip authentication as plain serializable values: the key id, the chip's
 * public key, the key hash, and the key pair held in the library result. Every byte value (encoded
 * keys and the key hash) is stored as Base64 text. The constructor reads all values from the
 * library result once and does not keep the result itself; after that, setters can overwrite any
 * field independently. toJSON turns the stored values back into one JSON object.
 */
package com.zenmeto.sdk.nfc.entity;

import android.util.Base64;

import java.io.Serializable;
import java.math.BigInteger;

import org.jmrtd.ChipAuthenticationResult;
import org.json.JSONException;
import org.json.JSONObject;

public class NFCChipAuthenticationResult implements Serializable {

    /**
     * Copied unchanged from the library result and written to JSON as the BigInteger object
     * itself, not as text.
     */
    private BigInteger keyId;

    private String publicKeyAlgorithm;

    private String publicKeyFormat;

    /**
     * Base64 with NO_WRAP, so the whole encoding is one line with no newline characters.
     */
    private String publicKeyEncoded;

    /**
     * The fields ending in "Generated" describe the key pair in the library result; the fields
     * without that suffix describe the public key the result returns directly.
     */
    private String privateKeyAlgorithmGenerated;

    private String privateKeyFormatGenerated;

    private String privateKeyEncodedGenerated;

    private String keyHash;

    private String publicKeyAlgorithmGenerated;

    private String publicKeyFormatGenerated;

    private String publicKeyEncodedGenerated;

    public NFCChipAuthenticationResult(ChipAuthenticationResult chipAuthenticationResult) {
        // Each getter on the library result is called here, so a result missing its public key,
        // key hash or key pair cannot be turned into this object.
        this.keyId = chipAuthenticationResult.getKeyId();
        this.publicKeyAlgorithm = chipAuthenticationResult.getPublicKey().getAlgorithm();
        this.publicKeyFormat = chipAuthenticationResult.getPublicKey().getFormat();
        // NO_WRAP keeps the text free of line breaks, so it can sit in a JSON string or be
        // compared as-is.
        this.publicKeyEncoded = Base64.encodeToString(chipAuthenticationResult.getPublicKey().getEncoded(), Base64.NO_WRAP);
        this.keyHash = Base64.encodeToString(chipAuthenticationResult.getKeyHash(), Base64.NO_WRAP);

        this.publicKeyAlgorithmGenerated = chipAuthenticationResult.getKeyPair().getPublic().getAlgorithm();
        this.publicKeyFormatGenerated = chipAuthenticationResult.getKeyPair().getPublic().getFormat();
        this.publicKeyEncodedGenerated = Base64.encodeToString(chipAuthenticationResult.getKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);

        // The generated private key is captured here along with its format and algorithm, so this
        // object carries it even though toJSON does not write it.
        this.privateKeyAlgorithmGenerated = chipAuthenticationResult.getKeyPair().getPrivate().getAlgorithm();
        this.privateKeyFormatGenerated = chipAuthenticationResult.getKeyPair().getPrivate().getFormat();
        this.privateKeyEncodedGenerated = Base64.encodeToString(chipAuthenticationResult.getKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
    }

    /**
     * @return The json object with the information contained in this object
     * @throws JSONException
     */
    public JSONObject toJSON() throws JSONException {
        // Keys are put in a fixed order; org.json's put removes the key when the value is null, so
        // a field cleared by its setter is absent from the output rather than null.
        JSONObject object = new JSONObject();
        object.put("keyId", keyId);
        object.put("publicKeyAlgorithm", publicKeyAlgorithm);
        object.put("publicKeyFormat", publicKeyFormat);
        object.put("publicKeyEncoded", publicKeyEncoded);
        object.put("keyHash", keyHash);
        object.put("publicKeyAlgorithmGenerated", publicKeyAlgorithmGenerated);
        object.put("publicKeyFormatGenerated", publicKeyFormatGenerated);
        object.put("publicKeyEncodedGenerated", publicKeyEncodedGenerated);
        // The encoded private key of the generated pair is left out of the output.
        object.put("privateKeyAlgorithmGenerated", privateKeyAlgorithmGenerated);
        object.put("privateKeyFormatGenerated", privateKeyFormatGenerated);
        return object;
    }

    public String getPrivateKeyFormatGenerated() {
        return privateKeyFormatGenerated;
    }

    public void setPrivateKeyFormatGenerated(String privateKeyFormatGenerated) {
        this.privateKeyFormatGenerated = privateKeyFormatGenerated;
    }

    /**
     * The only way to read the encoded generated private key, since toJSON does not include it.
     */
    public String getPrivateKeyEncodedGenerated() {
        return privateKeyEncodedGenerated;
    }

    public void setPrivateKeyEncodedGenerated(String privateKeyEncodedGenerated) {
        this.privateKeyEncodedGenerated = privateKeyEncodedGenerated;
    }

    public String getPrivateKeyAlgorithmGenerated() {
        return privateKeyAlgorithmGenerated;
    }

    public void setPrivateKeyAlgorithmGenerated(String privateKeyAlgorithmGenerated) {
        this.privateKeyAlgorithmGenerated = privateKeyAlgorithmGenerated;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public void setKeyHash(String keyHash) {
        this.keyHash = keyHash;
    }

    public String getPublicKeyAlgorithmGenerated() {
        return publicKeyAlgorithmGenerated;
    }

    public void setPublicKeyAlgorithmGenerated(String publicKeyAlgorithmGenerated) {
        this.publicKeyAlgorithmGenerated = publicKeyAlgorithmGenerated;
    }

    public String getPublicKeyEncodedGenerated() {
        return publicKeyEncodedGenerated;
    }

    public void setPublicKeyEncodedGenerated(String publicKeyEncodedGenerated) {
        this.publicKeyEncodedGenerated = publicKeyEncodedGenerated;
    }

    public String getPublicKeyFormatGenerated() {
        return publicKeyFormatGenerated;
    }

    public void setPublicKeyFormatGenerated(String publicKeyFormatGenerated) {
        this.publicKeyFormatGenerated = publicKeyFormatGenerated;
    }

    public String getPublicKeyEncoded() {
        return publicKeyEncoded;
    }

    public void setPublicKeyEncoded(String publicKeyEncoded) {
        this.publicKeyEncoded = publicKeyEncoded;
    }

    public String getPublicKeyFormat() {
        return publicKeyFormat;
    }

    public void setPublicKeyFormat(String publicKeyFormat) {
        this.publicKeyFormat = publicKeyFormat;
    }

    public String getPublicKeyAlgorithm() {
        return publicKeyAlgorithm;
    }

    public void setPublicKeyAlgorithm(String publicKeyAlgorithm) {
        this.publicKeyAlgorithm = publicKeyAlgorithm;
    }

    public BigInteger getKeyId() {
        return keyId;
    }

    public void setKeyId(BigInteger keyId) {
        this.keyId = keyId;
    }
}
