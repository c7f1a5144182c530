/*
 * Fixed int ids for the data binding variables and observable fields of this module; the binding
 * classes match these values in setVariable and onFieldChange. _all, 0, is the id meaning every
 * property of an observable changed.
 */
package com.app.message;

/** Data binding variable ids, with the values DataBinderMapperImpl gives them (groupInfo, which it lacks, the next one). */
public class BR {
  public static final int _all = 0;
  /**
   * Each value is distinct; a binding tells fields apart only by number, so two names must never
   * share one.
   */
  public static final int classAffect = 69;
  public static final int groupInfo = 81;
  public static final int groupType = 66;
  public static final int imageUrl = 45;
  public static final int isConcern = 75;
  public static final int mCreaterImId = 70;
  public static final int mCreaterNickName = 74;
  public static final int mCreaterPortrait = 76;
  public static final int mGroupDesp = 79;
  public static final int mGroupName = 71;
  public static final int mGroupPortrait = 72;
  public static final int mIsGroupDismissed = 77;
  public static final int mIsShowStudyReport = 68;
  public static final int mSubjectName = 80;
  public static final int member = 78;
  public static final int memberList = 73;
  public static final int pageInfo = 67;
}
