package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu suggestion search's result listener (not served).
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
