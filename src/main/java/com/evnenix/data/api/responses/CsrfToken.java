/*
 * Response holding a single CSRF token string.
 */
package com.evnenix.data.api.responses;

@SuppressWarnings("unused")
public class CsrfToken {
    public String csrfToken;
}
