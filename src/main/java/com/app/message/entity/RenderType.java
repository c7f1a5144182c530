package com.app.message.entity;

/**
 * 消息渲染类型(作为自己 or 别人发的)
 */
public enum RenderType {
  /**
   * Ordinals start at 0 and do not match RenderTypeForRV: WELCOME_TYPE has ordinal 0 here but
   * value 1 there. Inserting or reordering constants shifts every later ordinal.
   */
  WELCOME_TYPE,//欢迎语
  NOT_FRIEND_TYPE,//非好友

  IMG_ME_TYPE,//图片，我
  IMG_OTHER_TYPE,//图片，别人

  COMMANDED_TYPE,//已评论
  UNCOMMANDND_TYPE,//未评论

  FILE_ME_TYPE,//文件，我
  FILE_OTHER_TYPE,//文件，别人

  TEXT_ME_TYPE,//文字，我
  TEXT_OTHER_TYPE,//文字，别人

  AUDIO_OTHER_TYPE,//音频，别人
  AUDIO_MINE_TYPE,//音频 我

  VIDEO_OTHER_TYPE,//视频，别人
  VIDEO_MINE_TYPE,//视频，我

  COMMON_MY_SHARE_TYPE,//分享，通用，我
  COMMON_OTHER_SHARE_TYPE,//分享，通用，别人

  QA_MY_SHARE_TYPE,//分享，问答，我
  QA_OTHER_SHARE_TYPE,//分享，问答，别人

  MEDAL_MY_SHARE_TYPE,//分享，表彰，我
  MEDAL_OTHER_SHARE_TYPE,//分享，表彰，别人

  CONTINUE_CONSULT_TYPE,//继续咨询

  MESSAGE_REVOKE_TYPE,//消息撤回
  HOMEWORK_ME_TYPE,//作业提醒
  HOMEWORK_OTHER_TYPE,//作业提醒
  UNKNOWN_TYPE,//未知

  TEACHER_NOTIFY_MY_TYPE,//老师通知_我
  TEACHER_NOTIFY_OTHER_TYPE,//老师通知_别人

  FAQ_TYPE,//常见问题

  RANKLIST_MY_TYPE, //排行榜_我
  RANKLIST_OTHER_TYPE,//排行榜_其他

  GROUP_MISTAKES_ME_TYPE,//小组错题集_我
  GROUP_MISTAKES_OTHER_TYPE,//小组错题集_其他

  GROUP_TEACHER_NOTIFY_MY_TYPE,//小组，老师通知_我
  GROUP_TEACHER_NOTIFY_OTHER_TYPE,//小组，老师通知_其他

  GROUP_EXAMINATION_EXERCISE_MY_TYPE,//小组，考试训练_我
  GROUP_EXAMINATION_EXERCISE_OTHER_TYPE,//小组，考试训练_其他

  GROUP_RECOMMENDATION_EXERCISE_MY_TYPE,//小组，推荐训练_我
  GROUP_RECOMMENDATION_EXERCISE_OTHER_TYPE,//小组，推荐训练_其他

  GROUP_SIGNIN_MY_TYPE,//小组，签到_我
  GROUP_SIGNIN_OTHER_TYPE,//小组，签到_其他

  /**
   * This is a single constant here, while RenderTypeForRV splits robot answers into six values, 41
   * to 46.
   */
  CONSULT_ROBOT_ANSWER,//智能问答

  CONSULT_ARTIFICIAL_SUCCESS_TYPE,//人工恢复服务

  CONSULT_HOMEWORK_MY_TYPE,//作业答疑 我

  CONSULT_HOMEWORK_OTHER_TYPE,//作业答疑 对方

  CONSULT_CEREMONY_INVITATION_MY_TYPE,//圆梦邀请卡 我

  CONSULT_CEREMONY_INVITATION_OTHER_TYPE,//圆梦邀请卡 对方

  /**
   * The share join group pair has no matching int in RenderTypeForRV.
   */
  SHARE_JOIN_GROUP_MY_TYPE,//分享 组团

  SHARE_JOIN_GROUP_OTHER_TYPE//分享 组团

  }
