/*
 * Carries one member's entry in a group ranking plus the viewing user's own rank, as a plain
 * mutable bean. Each field is read and written only through its own accessor, with no checks, so
 * null strings and any int value are kept exactly as given.
 */
package com.app.message.entity;

import com.app.core.IKeepEntity;

/**
 * 小组排行榜基本信息
 */
public class GroupRankEntity implements IKeepEntity {
   private int userId;
   private String name;
   private String userNickName;
   private String headImg;
   /**
    * This is an int rather than a boolean, and nothing here limits it to 0 or 1.
    */
   private int isVip;
   /**
    * The ranking value is held as text; nothing in this class parses it as a number.
    */
   private String values;
   private int praiseCount;
   /**
    * This is an int flag like isVip, stored as given with no range check.
    */
   private int isPraise;
   /** 排名（自己） */
   private int myRank;

   public String getHeadImg() {
      return headImg;
   }

   public int getIsPraise() {
      return isPraise;
   }

   public int getIsVip() {
      return isVip;
   }

   public int getMyRank() {
      return myRank;
   }

   public String getName() {
      return name;
   }

   public int getPraiseCount() {
      return praiseCount;
   }

   public int getUserId() {
      return userId;
   }

   public String getUserNickName() {
      return userNickName;
   }

   public String getValues() {
      return values;
   }

   public void setHeadImg(String headImg) {
      this.headImg = headImg;
   }

   public void setIsPraise(int isPraise) {
      this.isPraise = isPraise;
   }

   public void setIsVip(int isVip) {
      this.isVip = isVip;
   }

   public void setMyRank(int myRank) {
      this.myRank = myRank;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setPraiseCount(int praiseCount) {
      this.praiseCount = praiseCount;
   }

   public void setUserId(int userId) {
      this.userId = userId;
   }

   public void setUserNickName(String userNickName) {
      this.userNickName = userNickName;
   }

   public void setValues(String values) {
      this.values = values;
   }

   /**
    * Builds a debug string by concatenation, so a null string field prints as null inside the
    * quotes.
    */
   @Override public String toString() {
      return "GroupRankEntity{"
          + "userId="
          + userId
          + ", name='"
          + name
          + '\''
          + ", userNickName='"
          + userNickName
          + '\''
          + ", headImg='"
          + headImg
          + '\''
          + ", isVip="
          + isVip
          + ", values='"
          + values
          + '\''
          + ", praiseCount="
          + praiseCount
          + ", isPraise="
          + isPraise
          + '}';
   }
}
