package com.app.core.greendao.entity;

import java.util.List;

/**
 * A teacher's gift rank (getGiftRankByUserId), as Gson reads it: the users who gave, each with the
 * coins spent.
 */
public class GiftRankEntity {

    private List<UserListEntity> userList;

    public List<UserListEntity> getUserList() {
        return userList;
    }

    public static class UserListEntity {

        private int userId;
        private String userName;
        private int sunlandAmount;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getSunlandAmount() {
            return sunlandAmount;
        }
    }
}
