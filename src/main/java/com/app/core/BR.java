/*
 * Holds the data binding variable ids as plain int constants, listed by name rather than by value.
 * Each value has to stay equal to the one the generated binding code uses for the same name.
 */
package com.app.core;

/** Data binding variable ids, with the values the modules' DataBinderMapperImpl gives them (data, which none of them names, the one after their last). */
public class BR {
  /**
   * Zero is the data binding id for all properties; passing it as a changed property id tells the
   * bindings that every property changed.
   */
  public static final int _all = 0;
  public static final int answerContent = 44;
  public static final int categoryId = 64;
  public static final int commentsAnswerList = 29;
  public static final int concerned = 4;
  public static final int content = 41;
  public static final int data = 203;
  public static final int discussCount = 9;
  public static final int giftName = 91;
  public static final int id = 15;
  public static final int imageUrl = 45;
  public static final int isPraise = 62;
  public static final int likeCount = 5;
  public static final int likeIt = 51;
  public static final int lowPrice = 161;
  public static final int mediaLinks = 31;
  public static final int mobileImg = 174;
  public static final int pcImg = 130;
  public static final int postedRead = 33;
  public static final int postSubject = 49;
  public static final int praiseCount = 36;
  public static final int questionContent = 48;
  public static final int questionTime = 53;
  public static final int replyCount = 55;
  public static final int replyTime = 54;
  public static final int salePrice = 110;
  public static final int selected = 143;
  public static final int sendFromPC = 47;
  public static final int shareCount = 10;
  public static final int skuId = 142;
  public static final int teacherImageUrl = 24;
  public static final int teacherName = 50;
  public static final int topicBrief = 23;
  public static final int topicId = 30;
  public static final int topicTitle = 42;
}
