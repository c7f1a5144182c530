package com.app.core.net;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged answer: the rows and where the page stands.
 */
public class ResponsePageWrapper<T> {
    private int pageIndex;
    private int pageCount;
    private List<T> resultList = new ArrayList<>();

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getResultList() {
        return resultList;
    }

    /** Takes over another page's position and rows. */
    public void updateResponsePageWrapper(ResponsePageWrapper<T> other) {
        if (other == null) {
            return;
        }
        pageIndex = other.pageIndex;
        pageCount = other.pageCount;
        resultList = other.resultList == null ? new ArrayList<T>() : other.resultList;
    }
}
