/*
 * Holds a token list with its expiry text, masked card number and security-code flag.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class TokenObject {

  public List<String> token;
  public String toBeExpiredAt;
  public String maskedCardNo;
  public boolean isSecurityCodeSet;

}
