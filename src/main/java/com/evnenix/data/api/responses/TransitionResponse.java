/*
 * Reports whether a transition finished, plus a start URL and string parameters.
 */
package com.evnenix.data.api.responses;

import java.util.Map;

public class TransitionResponse {

  public Boolean tranComplete;
  /**
   * A new instance starts with an empty PostTransition rather than null.
   */
  public PostTransition tranTakeOver = new PostTransition();

  public class PostTransition {
    public String startUrl;
    public Map<String, String> params;
  }
}
