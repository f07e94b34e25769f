package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu suggestion search's result (not served): the suggested places, null when
 * nothing was found.
 */
public class SuggestionResult extends SearchResult {
    private List<SuggestionInfo> suggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /** One suggested place: its name and position. */
    public static class SuggestionInfo {
        public String key;
        public LatLng pt;

        public String getKey() {
            return key;
        }

        public LatLng getPt() {
            return pt;
        }
    }
}
