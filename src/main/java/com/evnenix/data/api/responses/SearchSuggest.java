/*
 * Holds a list of suggestion words as plain strings.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class SearchSuggest {
    public List<String> words;
}
