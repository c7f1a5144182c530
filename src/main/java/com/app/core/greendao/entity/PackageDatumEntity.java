/*
 * Carries eight public fields with no parsing or behaviour; each stays null or 0 until assigned.
 */
package com.app.core.greendao.entity;

/**
 * 资料包资料实体
 */
public class PackageDatumEntity {
    public int bundleId;
    public int subjectId;
    public String bundleName;
    public String dsc;
    public String prefix;
    public String fileName;
    public String filePath;
    public String createTime;

}
