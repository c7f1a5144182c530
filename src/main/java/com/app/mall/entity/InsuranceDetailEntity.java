/*
 * Carries insurance figures for an item: whether insurance is supported, a premium and coverage,
 * an int firstProject value and a list of per-region results. Each region entry pairs a region id
 * and name with its coverage, a maximum coverage and its SubjectResultEntity list. Every method
 * only stores or returns a field, so nothing here checks ranges or derives one value from another.
 */
package com.app.mall.entity;

import java.util.List;

public class InsuranceDetailEntity {
    private double coverage;
    private int firstProject;
    private boolean isSupportInsurance;
    private double premium;
    /**
     * Null until set. The setter keeps the caller's list by reference, so later changes to that
     * list show through the getter.
     */
    private List<InsuranceInfoResult> retrunInsuranceInfoByRegionList;

    /**
     * One region's result. Nothing ties its coverage to the outer coverage or keeps it at or below
     * maxCoverage.
     */
    public static class InsuranceInfoResult {
        private double coverage;
        private double maxCoverage;
        private int regionId;
        private String regionName;
        private List<SubjectResultEntity> subjectInfoList;

        public double getCoverage() {
            return this.coverage;
        }

        public double getMaxCoverage() {
            return this.maxCoverage;
        }

        public int getRegionId() {
            return this.regionId;
        }

        public String getRegionName() {
            return this.regionName;
        }

        public List<SubjectResultEntity> getSubjectInfoList() {
            return this.subjectInfoList;
        }

        public void setCoverage(double coverage) {
            this.coverage = coverage;
        }

        public void setMaxCoverage(double maxCoverage) {
            this.maxCoverage = maxCoverage;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSubjectInfoList(List<SubjectResultEntity> subjectInfoList) {
            this.subjectInfoList = subjectInfoList;
        }
    }

    public double getCoverage() {
        return this.coverage;
    }

    public int getFirstProject() {
        return this.firstProject;
    }

    public double getPremium() {
        return this.premium;
    }

    public List<InsuranceInfoResult> getRetrunInsuranceInfoByRegionList() {
        return this.retrunInsuranceInfoByRegionList;
    }

    /**
     * The boolean accessors are isSupportInsurance and setSupportInsurance, so JavaBeans-style
     * tools see a property named supportInsurance rather than isSupportInsurance.
     */
    public boolean isSupportInsurance() {
        return this.isSupportInsurance;
    }

    public void setCoverage(double coverage) {
        this.coverage = coverage;
    }

    public void setFirstProject(int firstProject) {
        this.firstProject = firstProject;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setRetrunInsuranceInfoByRegionList(List<InsuranceInfoResult> retrunInsuranceInfoByRegionList) {
        this.retrunInsuranceInfoByRegionList = retrunInsuranceInfoByRegionList;
    }

    public void setSupportInsurance(boolean isSupportInsurance) {
        this.isSupportInsurance = isSupportInsurance;
    }
}
