/*
 * Holds one classmate's directory entry as a mutable bean: an int id, text fields for the profile
 * and status, and a list of labels. Values pass through the setters and getters unchanged, with no
 * validation or copying.
 */
package com.app.message.entity;

import java.util.List;

/**
 * 同学录基本信息
 */
public class SchoolmateEntity {
   private int userId;
   private String nickName;
   private String headImage;
   private String signature;
   /**
    * The same list reference is stored and returned, so later changes to the caller's list, or to
    * the list the getter returns, are seen through this object.
    */
   private List<String> labelList;
   /**
    * Online status is free text here, not an enum or flag, so any string is accepted.
    */
   private String onlineStatus;

   public String getHeadImage() {
      return headImage;
   }

   public List<String> getLabelList() {
      return labelList;
   }

   public String getNickName() {
      return nickName;
   }

   public String getOnlineStatus() {
      return onlineStatus;
   }

   public String getSignature() {
      return signature;
   }

   public int getUserId() {
      return userId;
   }

   public void setHeadImage(String headImage) {
      this.headImage = headImage;
   }

   public void setLabelList(List<String> labelList) {
      this.labelList = labelList;
   }

   public void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public void setOnlineStatus(String onlineStatus) {
      this.onlineStatus = onlineStatus;
   }

   public void setSignature(String signature) {
      this.signature = signature;
   }

   public void setUserId(int userId) {
      this.userId = userId;
   }

   /**
    * The labels are printed through the list's own toString, and a null list prints as null.
    */
   @Override public String toString() {
      return "SchoolmateEntity{"
          + "userId="
          + userId
          + ", nickName='"
          + nickName
          + '\''
          + ", headImage='"
          + headImage
          + '\''
          + ", signature='"
          + signature
          + '\''
          + ", labelList="
          + labelList
          + ", onlineStatus='"
          + onlineStatus
          + '\''
          + '}';
   }
}
