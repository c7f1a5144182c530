/*
 * Describes one purchased course package in a list: its ids, name, validity dates, edit and status
 * flags, and a nested PackageInfoEntity with term, subject, teaching-unit and exam counts. Both
 * classes are Serializable plain holders with no parsing or validation, so whatever fills them
 * decides the values.
 */
package com.app.course.entity;

import java.io.Serializable;

public class CoursePackageListEntity implements Serializable {

    /**
     * Stored as a long, but its getter widens it to a double.
     */
    private long packageId;
    private PackageInfoEntity packageInfo;
    /**
     * Dates are kept as the strings supplied; nothing here parses them or checks that beginDate
     * comes before endDate.
     */
    private String endDate;
    private String beginDate;
    private long orderDetailId;
    private String packageName;
    private int canChangeExamPlan;//0-不能编辑模考 1-能

    private int isExpired;//是否过期0 未过期  1过期
    private int isFreezed;//是否冻结0 未冻结  1冻结



    public int getCanChangeExamPlan() {
        return canChangeExamPlan;
    }

    public void setCanChangeExamPlan(int canChangeExamPlan) {
        this.canChangeExamPlan = canChangeExamPlan;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsFreezed() {
        return isFreezed;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsFreezed(int isFreezed) {
        this.isFreezed = isFreezed;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the long id as a double, so callers receive a floating value. Ids above
     * 9007199254740992 (2^53) can no longer all be told apart after the conversion.
     */
    public double getOrderDetailId() {
        return orderDetailId;
    }

    /**
     * Same long-to-double widening as getOrderDetailId.
     */
    public double getPackageId() {
        return packageId;
    }

    public PackageInfoEntity getPackageInfo() {
        return packageInfo;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setOrderDetailId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public void setPackageInfo(PackageInfoEntity packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Summary counts for the package. The outer entity's reference to it stays null until
     * setPackageInfo is called.
     */
    public static class PackageInfoEntity implements Serializable{

        /**
         * currentTermNum and totalTermCount are independent ints; nothing enforces currentTermNum
         * <= totalTermCount.
         */
        private int currentTermNum;
        private int totalTermCount;
        private int totalSubjectCount;
        private int totalTeachUnitCount;
        private int totalExamCount;//总模考数量

        public int getTotalExamCount() {
            return totalExamCount;
        }

        public void setTotalExamCount(int totalExamCount) {
            this.totalExamCount = totalExamCount;
        }

        public int getCurrentTermNum() {
            return currentTermNum;
        }

        public int getTotalSubjectCount() {
            return totalSubjectCount;
        }

        public int getTotalTeachUnitCount() {
            return totalTeachUnitCount;
        }

        public int getTotalTermCount() {
            return totalTermCount;
        }

        public void setCurrentTermNum(int currentTermNum) {
            this.currentTermNum = currentTermNum;
        }

        public void setTotalSubjectCount(int totalSubjectCount) {
            this.totalSubjectCount = totalSubjectCount;
        }

        public void setTotalTeachUnitCount(int totalTeachUnitCount) {
            this.totalTeachUnitCount = totalTeachUnitCount;
        }

        public void setTotalTermCount(int totalTermCount) {
            this.totalTermCount = totalTermCount;
        }
    }
}
