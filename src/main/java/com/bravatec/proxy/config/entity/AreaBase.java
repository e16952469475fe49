/*
 * Holds one region's three connection settings, the API key, secret key and server address, as
 * plain strings that Spring binds through the setters, and gives every continent subclass value
 * equality over those three fields.
 */
package com.bravatec.proxy.config.entity;

/**
 * 区域基础类
 */
public class AreaBase {

    private String apiKey;
    private String secretKey;
    private String developerServer;

    public String getApiKey() {
        return apiKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getDeveloperServer() {
        return developerServer;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setDeveloperServer(String developerServer) {
        this.developerServer = developerServer;
    }

    /**
     * None of the continent subclasses override canEqual, so an Asia and a Europe holding the same
     * three strings compare equal, as do an AreaBase and any subclass with matching values.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AreaBase)) return false;
        final AreaBase other = (AreaBase) o;
        if (!other.canEqual(this)) return false;
        final Object this$apiKey = this.getApiKey();
        final Object other$apiKey = other.getApiKey();
        if (this$apiKey == null ? other$apiKey != null : !this$apiKey.equals(other$apiKey)) return false;
        final Object this$secretKey = this.getSecretKey();
        final Object other$secretKey = other.getSecretKey();
        if (this$secretKey == null ? other$secretKey != null : !this$secretKey.equals(other$secretKey)) return false;
        final Object this$developerServer = this.getDeveloperServer();
        final Object other$developerServer = other.getDeveloperServer();
        if (this$developerServer == null ? other$developerServer != null : !this$developerServer.equals(other$developerServer))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AreaBase;
    }

    /**
     * Uses the same three fields as equals; with all of them null the chain gives
     * ((1*59+43)*59+43)*59+43 = 357642, and any non-null field changes the result through its
     * String hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $apiKey = this.getApiKey();
        result = result * PRIME + ($apiKey == null ? 43 : $apiKey.hashCode());
        final Object $secretKey = this.getSecretKey();
        result = result * PRIME + ($secretKey == null ? 43 : $secretKey.hashCode());
        final Object $developerServer = this.getDeveloperServer();
        result = result * PRIME + ($developerServer == null ? 43 : $developerServer.hashCode());
        return result;
    }

    /**
     * Labels the output AreaBase for every subclass, so the printed text alone does not show which
     * continent an object belongs to.
     */
    @Override
    public String toString() {
        return "AreaBase(apiKey=" + this.getApiKey() + ", secretKey=" + this.getSecretKey() + ", developerServer=" + this.getDeveloperServer() + ")";
    }
}
