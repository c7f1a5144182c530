/*
 * Each constant is the id that a binding uses for one layout variable. The ids are neither in
 * order nor contiguous, but no two of them share a value.
 */
package com.app.course;

/** Data binding variable ids, with the values DataBinderMapperImpl gives them. */
public class BR {
  /**
   * Data binding reserves id 0 to mean that every property changed at once.
   */
  public static final int _all = 0;
  public static final int certNo = 92;
  public static final int currentScoreList = 76;
  public static final int currentSubjectList = 106;
  public static final int emptyList = 108;
  public static final int examDate = 68;
  public static final int examName = 86;
  public static final int firstPosition = 90;
  public static final int hasStart = 109;
  public static final int historyScoreList = 94;
  public static final int ordDetailId = 131;
  public static final int packageId = 125;
  public static final int packageList = 89;
  public static final int packageName = 116;
  public static final int packageTicketList = 124;
  public static final int provinceId = 88;
  public static final int provinceName = 96;
  public static final int pwdFlag = 84;
  public static final int score = 75;
  public static final int scoreList = 91;
  public static final int showTerm = 105;
  public static final int status = 98;
  public static final int subjectId = 72;
  public static final int subjectName = 120;
  public static final int term = 115;
  public static final int termList = 81;
  public static final int termNum = 121;
  public static final int ticketFlag = 79;
  public static final int ticketId = 97;
  public static final int ticketIdFlag = 133;
  public static final int ticketIdLength = 77;
  public static final int ticketList = 103;
  public static final int userName = 127;
  /**
   * vmodel has the highest id here, 135, and examDate the lowest non-zero one, 68.
   */
  public static final int vmodel = 135;
}
