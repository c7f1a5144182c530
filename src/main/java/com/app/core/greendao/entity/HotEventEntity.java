package com.app.core.greendao.entity;

import java.util.ArrayList;

/**
 * A page of the community's hot activities as the server answers it (read by Gson by field name):
 * each activity with its picture, title, participants, status and where a tap
 * leads (skipType, skipName, skipId).
 */
public class HotEventEntity {
    private ArrayList<EventDeatilEntity> resultList;

    public ArrayList<EventDeatilEntity> getResultList() {
        return resultList == null ? new ArrayList<>() : resultList;
    }

    public static class EventDeatilEntity {
        private int hotActivityId;
        private String title;
        private String imageUrl;
        private int participantNum;
        private int status;
        private int skipType;
        private String skipName;
        private int skipId;

        public int getHotActivityId() {
            return hotActivityId;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getParticipantNum() {
            return participantNum;
        }

        public int getStatus() {
            return status;
        }

        public int getSkipType() {
            return skipType;
        }

        public String getSkipName() {
            return skipName;
        }

        public int getSkipId() {
            return skipId;
        }
    }
}
