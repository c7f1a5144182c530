/*
 * Models a report page as a three-level tree: package-wide totals and a status code at the top, a
 * list of terms below, and within each term a list of subjects with per-subject time and question
 * figures. Instances are filled through setters. The lists are held by reference, so changes made
 * to a list after setTermList or setSubjectList are seen through the getters.
 */
package com.app.course.entity;

import java.util.List;

public class ReportPageEntity {
    private int packageAttendClassTime;
    private int packageDoneQuestionNum;
    /**
     * statusCode is a String, so an unset code reads null rather than a default. This class
     * attaches no meaning to its values.
     */
    private String statusCode;
    /**
     * termList is null until setTermList is called, so callers iterating it must check for null as
     * well as for an empty list.
     */
    private List<TermListEntity> termList;

    public int getPackageAttendClassTime() {
        return packageAttendClassTime;
    }

    public int getPackageDoneQuestionNum() {
        return packageDoneQuestionNum;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public List<TermListEntity> getTermList() {
        return termList;
    }

    public void setPackageAttendClassTime(int packageAttendClassTime) {
        this.packageAttendClassTime = packageAttendClassTime;
    }

    public void setPackageDoneQuestionNum(int packageDoneQuestionNum) {
        this.packageDoneQuestionNum = packageDoneQuestionNum;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTermList(List<TermListEntity> termList) {
        this.termList = termList;
    }

    public static class TermListEntity {
        /**
         * currentTermFlag : 是否为当前学期
         */

        private int currentTermFlag;
        /**
         * currentTermFlag is an int whose values are not interpreted here. subjectList is never
         * initialised, so a term filled without subjects carries null.
         */
        private List<SubjectListEntity> subjectList;

        public int getCurrentTermFlag() {
            return currentTermFlag;
        }

        public List<SubjectListEntity> getSubjectList() {
            return subjectList;
        }

        public void setCurrentTermFlag(int currentTermFlag) {
            this.currentTermFlag = currentTermFlag;
        }

        public void setSubjectList(List<SubjectListEntity> subjectList) {
            this.subjectList = subjectList;
        }

        public static class SubjectListEntity {
            /**
             * subjectId : 学科ID
             * accessFlag : 是否开通
             * subjectAttendClassTime : 学科听课时间
             * subjectDoneQuestionNum : 学科做题用时
             */

            private int accessFlag;
            /**
             * knowledgeTreeId sits beside subjectId as a separate int. Nothing here relates the
             * two, and both read 0 when unset.
             */
            private int knowledgeTreeId;
            /**
             * The per-subject time and question figures are stored independently of the package
             * totals at the top. Their sum is not checked against packageAttendClassTime or
             * packageDoneQuestionNum.
             */
            private int subjectAttendClassTime;
            private int subjectDoneQuestionNum;
            private int subjectId;
            /**
             * subjectName is null until set.
             */
            private String subjectName;

            public int getAccessFlag() {
                return accessFlag;
            }

            public int getKnowledgeTreeId() {
                return knowledgeTreeId;
            }

            public int getSubjectAttendClassTime() {
                return subjectAttendClassTime;
            }

            public int getSubjectDoneQuestionNum() {
                return subjectDoneQuestionNum;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setAccessFlag(int accessFlag) {
                this.accessFlag = accessFlag;
            }

            public void setKnowledgeTreeId(int knowledgeTreeId) {
                this.knowledgeTreeId = knowledgeTreeId;
            }

            public void setSubjectAttendClassTime(int subjectAttendClassTime) {
                this.subjectAttendClassTime = subjectAttendClassTime;
            }

            public void setSubjectDoneQuestionNum(int subjectDoneQuestionNum) {
                this.subjectDoneQuestionNum = subjectDoneQuestionNum;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
