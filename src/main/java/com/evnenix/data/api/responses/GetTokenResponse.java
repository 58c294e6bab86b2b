/*
 * Result codes as a string list together with the returned TokenObject.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class GetTokenResponse {

    public List<String> resultCode;
    public TokenObject tokenObject;
}
