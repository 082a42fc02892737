/*
 * Mutable holder for a user id and two tokens, read and written through plain accessors, with
 * clean setting all three back to null.
 */
package com.zenmeto.sdk.backend.entity;

/**
 * This class encapsulates service call auth fields
 */
public class SaasIdentification {
    private String userId;
    private String tokenDob;
    private String tokenAuth;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenDob() {
        return tokenDob;
    }

    public void setTokenDob(String tokenDob) {
        this.tokenDob = tokenDob;
    }

    public String getTokenAuth() {
        return tokenAuth;
    }

    public void setTokenAuth(String tokenAuth) {
        this.tokenAuth = tokenAuth;
    }

    /**
     * After clean every getter returns null, so callers must read null as not set.
     */
    public void clean() {
        this.userId = null;
        this.tokenDob = null;
        this.tokenAuth = null;
    }
}
