package com.app.core.greendao.entity;

import java.util.List;

/**
 * One section of the free courses of a region, as Gson reads it: its type (1 to 4, the section it
 * fills) and its majors.
 */
public class HomeFreeCourseEntiy {
    private int typeId;
    private List<CourseDetail> majorList;

    public int getTypeId() {
        return typeId;
    }

    public List<CourseDetail> getMajorList() {
        return majorList;
    }

    public static class CourseDetail {
        private int majorId;
        private String majorName;
        private String logoUrl;
        private List<String> majorFeature;

        public int getMajorId() {
            return majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public List<String> getMajorFeature() {
            return majorFeature;
        }
    }
}
