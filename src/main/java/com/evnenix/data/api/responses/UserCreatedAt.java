/*
 * Holds one creation timestamp as unparsed text.
 */
package com.evnenix.data.api.responses;

public class UserCreatedAt {
  public String createdAt;
}
