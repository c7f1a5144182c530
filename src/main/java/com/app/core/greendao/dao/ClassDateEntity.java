/*
 * Pairs an optional Long id with a java.util.Date. Both are null after the no-argument
 * constructor, and each is stored as given; the Date is kept by reference.
 */
package com.app.core.greendao.dao;

import java.util.Date;

public class ClassDateEntity {
    private Long id;
    private Date classDate;

    public Date getClassDate() {
        return classDate;
    }

    public Long getId() {
        return id;
    }

    public void setClassDate(Date classDate) {
        this.classDate = classDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ClassDateEntity() {
    }

    public ClassDateEntity(Long id) {
        this.id = id;
    }

    public ClassDateEntity(Long id, Date classDate) {
        this.id = id;
        this.classDate = classDate;
    }
}
