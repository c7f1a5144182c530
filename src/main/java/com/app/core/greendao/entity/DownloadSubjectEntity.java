package com.app.core.greendao.entity;

/**
 * A subject folder of "my downloads": the subject, how many files are downloaded under it and their size, and
 * its checkbox state (0 hidden, 1 shown, 2 checked). Two folders are the same subject when their ids match, as
 * the list merges the finished and the unfinished folders by subject.
 */
public class DownloadSubjectEntity {
    private int subjectId;
    private String subjectName;
    private int downloadNum;
    private long fileAllSize;
    private int isShowSelect;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public long getFileAllSize() {
        return fileAllSize;
    }

    public void setFileAllSize(long fileAllSize) {
        this.fileAllSize = fileAllSize;
    }

    public int getIsShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(int isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadSubjectEntity && ((DownloadSubjectEntity) o).subjectId == subjectId;
    }

    @Override
    public int hashCode() {
        return subjectId;
    }
}
