package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu suggestion search's request (not served): a keyword within a city.
 * The stand-in answers every search empty, so the request is not kept.
 */
public class SuggestionSearchOption {

    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        return this;
    }
}
