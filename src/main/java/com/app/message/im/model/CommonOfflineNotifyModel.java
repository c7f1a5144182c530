/*
 * Offline notification whose content object holds creator, group and member ids, a member name, a
 * degree and a forbidden flag. The deprecated constructors of GroupInfoNotifyModel and
 * MemberInfoNotifyModel read this content to build their models. Both return early when the
 * content is null, so such a model keeps only default values.
 */
package com.app.message.im.model;

import java.io.Serializable;

public class CommonOfflineNotifyModel extends BaseOfflineNotifyModel implements Serializable {

    private OfflineMsgContentModel mContent;

    public OfflineMsgContentModel getContent() {
        return mContent;
    }

    public void setContent(OfflineMsgContentModel content) {
        mContent = content;
    }

    /**
     * 离线消息的内容
     */
    public static class OfflineMsgContentModel implements Serializable{
        /**
         * Every value is set through setters and nothing here parses data, so whatever builds the
         * object decides the values; unset ints stay 0 and the name stays null.
         */
        private int mCreatorId;
        private int mDegree;
        private int mForbidden;
        private int mGroupId;
        private int mUserId;
        private String mUserName;

        public int getCreatorId() {
            return mCreatorId;
        }

        public void setCreatorId(int creatorId) {
            mCreatorId = creatorId;
        }

        public int getDegree() {
            return mDegree;
        }

        public void setDegree(int degree) {
            mDegree = degree;
        }

        public int getForbidden() {
            return mForbidden;
        }

        public void setForbidden(int forbidden) {
            mForbidden = forbidden;
        }

        public int getGroupId() {
            return mGroupId;
        }

        public void setGroupId(int groupId) {
            mGroupId = groupId;
        }

        public int getUserId() {
            return mUserId;
        }

        public void setUserId(int userId) {
            mUserId = userId;
        }

        public String getUserName() {
            return mUserName;
        }

        public void setUserName(String userName) {
            mUserName = userName;
        }
    }
}
