package com.app.core.greendao.dao;

/**
 * A teacher row of the local database (table TEACHER_ENTITY).
 */
public class TeacherEntity {
    private Long id;
    /** The head teacher's name, and the package (id and name) he teaches. */
    private String name;
    private int packageId;
    private String packageName;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
