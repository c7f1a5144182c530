package com.app.core.greendao.dao;

/**
 * A teacher row of the local database (table TEACHER_ENTITY).
 */
public class TeacherEntity {
    private Long id;

    public TeacherEntity() {
    }

    public TeacherEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
