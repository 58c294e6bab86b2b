/*
 * Single nullable Boolean field, so an absent value stays null instead of becoming false.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ReturnCancelResponse {
    public Boolean isLastPickUp;
}
