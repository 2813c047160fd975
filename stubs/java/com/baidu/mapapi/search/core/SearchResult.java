// Stand-in for the Baidu Search SDK (com.baidu.mapapi.search.core.SearchResult): the error state of a search answer.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
