/*
 * Holds a public key, its hash, a shop id and an endpoint string.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("unused")
public class GmoToken {
    public String publicKeyHash;
    public String publicKey;
    public String shopId;
    public String endPoint;
}
