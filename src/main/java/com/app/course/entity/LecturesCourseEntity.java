package com.app.course.entity;

/**
 * Base of the public-lecture list entries. getCourseType tells the kinds apart: 1 my lecture,
 * 2 live lecture, 3 history.
 */
public abstract class LecturesCourseEntity {

    public abstract int getCourseType();

    public abstract int getId();
}
