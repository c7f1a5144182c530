package com.app.core.greendao.dao;

/**
 * A downloaded courseware row of the local database (table DOWNLOAD_COURSEWARE_ENTITY).
 */
public class DownloadCoursewareEntity {
    private Long id;

    public DownloadCoursewareEntity() {
    }

    public DownloadCoursewareEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
