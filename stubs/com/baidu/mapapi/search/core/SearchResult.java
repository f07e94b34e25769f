package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's result base (not served): the outcome code of a search.
 */
public class SearchResult {
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    /** Outcome codes. */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
