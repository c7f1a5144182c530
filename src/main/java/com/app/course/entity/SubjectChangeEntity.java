/*
 * Holds the result of a subject change as a plain object tree: the outer entity wraps one
 * ChangeResultEntity, which carries an integer flag, a message and a list of SubjectDetailEntity
 * rows. No parsing happens here; every field stays at its Java default, 0 or null, until a setter
 * fills it. Start and end times are kept as raw strings and are never parsed in this code.
 */
package com.app.course.entity;

import java.util.List;

public class SubjectChangeEntity {

    private ChangeResultEntity changeResult;

    public ChangeResultEntity getChangeResult() {
        return changeResult;
    }

    public void setChangeResult(ChangeResultEntity changeResult) {
        this.changeResult = changeResult;
    }

    /**
     * Declared static, so it can be created without an enclosing SubjectChangeEntity instance.
     */
    public static class ChangeResultEntity {

        private int flag;
        private String message;
        /**
         * Null until setData is called, so readers of getData must handle null as well as an empty
         * list.
         */
        private List<SubjectDetailEntity> data;

        public List<SubjectDetailEntity> getData() {
            return data;
        }

        public int getFlag() {
            return flag;
        }

        public String getMessage() {
            return message;
        }

        public void setData(List<SubjectDetailEntity> data) {
            this.data = data;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Also static; each row pairs a subject id and name with an arrangeBaseInfoId and an
         * integer classStatus, neither of which is interpreted here.
         */
        public static class SubjectDetailEntity {

            private int arrangeBaseInfoId;
            private int classStatus;
            private String subjectEnd;
            private int subjectId;
            private String subjectName;
            private String subjectStart;

            public int getArrangeBaseInfoId() {
                return arrangeBaseInfoId;
            }

            public int getClassStatus() {
                return classStatus;
            }

            public String getSubjectEnd() {
                return subjectEnd;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectStart() {
                return subjectStart;
            }

            public void setArrangeBaseInfoId(int arrangeBaseInfoId) {
                this.arrangeBaseInfoId = arrangeBaseInfoId;
            }

            public void setClassStatus(int classStatus) {
                this.classStatus = classStatus;
            }

            public void setSubjectEnd(String subjectEnd) {
                this.subjectEnd = subjectEnd;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setSubjectStart(String subjectStart) {
                this.subjectStart = subjectStart;
            }
        }
    }
}
