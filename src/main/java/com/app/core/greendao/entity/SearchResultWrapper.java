package com.app.core.greendao.entity;

import java.util.List;

/**
 * One group of a global search's results (searchType 1 users, 2 lessons, 3 questions, 4 posts): its
 * entries, how many there are, and how relevant the group is. Groups sort most relevant first.
 */
public class SearchResultWrapper implements Comparable<SearchResultWrapper> {
    private final int count;
    private final double relevancyScore;
    /**
     * Selects which of the four list getters fits elementData; the code itself never checks it.
     */
    private final int searchType;
    /**
     * Untyped and unset by the constructor, so it stays null until setElementData runs. Each
     * getter casts it unchecked: calling the wrong one compiles and returns, and fails with
     * ClassCastException only when an element is read.
     */
    private List<?> elementData;

    public SearchResultWrapper(int count, double relevancyScore, int searchType) {
        this.count = count;
        this.relevancyScore = relevancyScore;
        this.searchType = searchType;
    }

    public int getCount() {
        return count;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setElementData(List<?> elementData) {
        this.elementData = elementData;
    }

    @SuppressWarnings("unchecked")
    public List<SearchResultChildUserEntity> getTeacherList() {
        return (List<SearchResultChildUserEntity>) elementData;
    }

    @SuppressWarnings("unchecked")
    public List<SearchResultChildCourseEntity> getCourseList() {
        return (List<SearchResultChildCourseEntity>) elementData;
    }

    @SuppressWarnings("unchecked")
    public List<SearchResultChildQaEntity> getQuestionList() {
        return (List<SearchResultChildQaEntity>) elementData;
    }

    @SuppressWarnings("unchecked")
    public List<SearchResultChildPostEntity> getPostList() {
        return (List<SearchResultChildPostEntity>) elementData;
    }

    /**
     * Gives a descending order by relevancyScore. The arguments are reversed: for scores 0.9 and
     * 0.4, comparing the 0.9 group with the 0.4 group returns Double.compare(0.4, 0.9), which is
     * negative, so 0.9 sorts first. Double.compare counts NaN as largest, so a NaN score sorts to
     * the front.
     */
    @Override
    public int compareTo(SearchResultWrapper other) {
        return Double.compare(other.relevancyScore, relevancyScore);
    }
}
