/*
 * Plain holder that pairs a target string with its description.
 */
package com.evnenix.data.db.model;

public class PaymentReference {

    public String target;

    public String description;
}
