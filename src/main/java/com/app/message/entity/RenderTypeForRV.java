package com.app.message.entity;

/**
 * Each constant must be a distinct int, because two kinds sharing a value could not be told apart.
 * Values run from 1 to 51 with no gaps, so 0 is unused and the next free value is 52.
 */
public class RenderTypeForRV {
  /*CHAT_TYPE*/
  public static final int WELCOME_TYPE = 1;//欢迎语
  public static final int NOT_FRIEND_TYPE = 2;//非好友
  /**
   * Most kinds come as a pair on consecutive values, one for the current user and one for the
   * other side, following the comments.
   */
  public static final int IMG_ME_TYPE = 3;//图片，我
  public static final int IMG_OTHER_TYPE = 4;//图片，别人
  public static final int COMMANDED_TYPE = 5;//已评论
  public static final int UNCOMMANDND_TYPE = 6;//未评论
  public static final int FILE_ME_TYPE = 7;//文件，我
  public static final int FILE_OTHER_TYPE = 8;//文件，别人
  public static final int TEXT_ME_TYPE = 9;//文字，我
  public static final int TEXT_OTHER_TYPE = 10;//文字，别人
  /**
   * Pair order is not uniform: audio and video put OTHER first (11/12, 13/14), so odd or even
   * values cannot tell mine from other.
   */
  public static final int AUDIO_OTHER_TYPE = 11;//音频，别人
  public static final int AUDIO_MINE_TYPE = 12;//音频 我
  public static final int VIDEO_OTHER_TYPE = 13;//视频，别人
  public static final int VIDEO_MINE_TYPE = 14;//视频，我

  /*SHARE_TYPE*/
  public static final int COMMON_MY_SHARE_TYPE = 15;//分享，通用，我
  public static final int COMMON_OTHER_SHARE_TYPE = 16;//分享，通用，别人

  public static final int QA_MY_SHARE_TYPE = 17;//分享，问答，我
  public static final int QA_OTHER_SHARE_TYPE = 18;//分享，问答，别人

  public static final int MEDAL_MY_SHARE_TYPE = 19;//分享，表彰，我
  public static final int MEDAL_OTHER_SHARE_TYPE = 20;//分享，表彰，别人

  /*其他*/
  public static final int CONTINUE_CONSULT_TYPE = 21;//继续咨询
  public static final int MESSAGE_REVOKE_TYPE = 22;//消息撤回
  public static final int HOMEWORK_ME_TYPE = 23;//作业提醒_我
  public static final int HOMEWORK_OTHER_TYPE = 24;//作业提醒_其他
  /**
   * UNKNOWN_TYPE sits at 25, in the middle of the range rather than at either end.
   */
  public static final int UNKNOWN_TYPE = 25;//未知类型

  public static final int TEACHER_NOTIFY_MY_TYPE = 26;//老师通知_我
  public static final int TEACHER_NOTIFY_OTHER_TYPE = 27;//老师通知——其他

  public static final int FAQ_TYPE = 28;//FAQ

  public static final int RANKLIST_MY_TYPE = 29;//排行榜_我
  public static final int RANKLIST_OTHER_TYPE = 30;//排行榜_其他

  public static final int GROUP_MISTAKES_ME_TYPE = 31;//错题集_我
  public static final int GROUP_MISTAKES_OTHER_TYPE = 32;//错题集_其他

  public static final int GROUP_TEACHER_NOTIFY_MY_TYPE = 33;//老师通知_我
  public static final int GROUP_TEACHER_NOTIFY_OTHER_TYPE = 34;//老师通知——其他

  public static final int GROUP_EXAMINATION_EXERCISE_MY_TYPE = 35;//考试训练_我
  public static final int GROUP_EXAMINATION_EXERCISE_OTHER_TYPE = 36;//考试训练_其他

  public static final int GROUP_RECOMMENDATION_EXERCISE_MY_TYPE = 37;//推荐训练_我
  public static final int GROUP_RECOMMENDATION_EXERCISE_OTHER_TYPE = 38;//推荐训练_其他

  public static final int GROUP_SIGNIN_MY_TYPE = 39;//签到_我
  public static final int GROUP_SIGNIN_OTHER_TYPE = 40;//签到 其他

  /**咨询 - 智能问答 start*/
  public static final int CONSULT_ROBOT_ANSWER_HUMAN = 41;//智能问答 - 真人

  public static final int CONSULT_ROBOT_ANSWER_AI_EMOJI = 42;//智能问答 - AI emoji

  public static final int CONSULT_ROBOT_ANSWER_AI_REMIND = 43;//智能问答 - AI remind

  public static final int CONSULT_ROBOT_ANSWER_AI_OFFICE = 44;//智能问答 - AI OFFICE

  public static final int CONSULT_ROBOT_ANSWER_AI_TEXT = 45;//智能问答 - AI TEXT

  public static final int CONSULT_ROBOT_ANSWER_AI_SHOW_LIST = 46;//智能问答 - AI SHOW LIST
  /**咨询 - 智能问答 end*/

  public static final int CONSULT_ARTIFICIAL_SUCCESS_TYPE = 47;//人工恢复通知

  public static final int CONSULT_HOMEWORK_MY_TYPE = 48;//作业答疑 我

  public static final int CONSULT_HOMEWORK_OTHER_TYPE = 49;//作业答疑 其他

  public static final int CONSULT_CEREMONY_INVITATION_MY_TYPE = 50;//圆梦邀请卡 我

  public static final int CONSULT_CEREMONY_INVITATION_OTHER_TYPE = 51;//圆梦邀请卡 其他

}
