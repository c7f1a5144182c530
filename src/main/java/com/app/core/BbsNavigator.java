/*
 * Maps app actions onto ARouter routes and, for the image gallery, onto a direct activity Intent,
 * with each method filling in the extras its target screen reads. Most open* methods build a
 * Postcard and navigate at once through ARouter's singleton, while the build*Card methods return
 * the Postcard unnavigated for the caller to finish. The *FromJson variants parse an id out of a
 * JSON string before routing. The share* methods all open one address-book route and differ only
 * in their extras and the shareType number they pass. The class keeps no state, so its methods may
 * be called in any order.
 */
package com.app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.entity.AskTeacherEntity;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsNavigator {

  /** 打开发布帖子页（带 fromEntrance=true 与过渡动画） */
  public static void openSendPost(Context context) {
    // Passing the caller's context instead of calling navigation() lets ARouter apply the slide-up
    // transition, since ARouter overrides the pending transition only when the navigating context
    // is an Activity.
    buildSendPostCard().navigation(context);
  }

  /** 获取发帖跳转 Card（调用方自行 navigation(context) 或 navigation()） */
  public static Postcard buildSendPostCard() {
    // Same route as buildAlbumSendPostCard, but this variant always sets fromEntrance and carries
    // no album extras.
    return ARouter.getInstance().build("/bbs/sendpost")
        .withBoolean("fromEntrance", true)
        .withTransition(AnimationResources.slide_up_in, AnimationResources.none);
  }

  /** 打开搜索历史页（searchKey 非空才塞；不带过渡动画） */
  public static void openSearchHistory(String searchKey) {
    // The Postcard is built first and navigated last so the optional extra can be added in
    // between; with a null or empty key the target gets no searchKey extra at all.
    Postcard card = ARouter.getInstance().build("/bbs/SearchHistoryActivity");
    if (!TextUtils.isEmpty(searchKey)) {
      card.withString("searchKey", searchKey);
    }
    card.navigation();
  }

  public static void openQuestionDetail(int questionId) {
    ARouter.getInstance().build("/bbs/questiondetailact")
        .withInt("questionId", questionId)
        .navigation();
  }

  public static void openVideoDetailFromJson(String json) {
    try {
      JSONObject obj = new JSONObject(json);
      // optInt returns 0 when a key is missing or not numeric, so a payload without videoType
      // matches neither branch below and nothing is opened.
      int videoType = obj.optInt("videoType");
      int videoId = obj.optInt("videoId");
      String videoUrl = obj.optString("videoUrl");
      String shortUrl = obj.optString("shortUrl");

      // Types 1 and 2 share the academy video route and type 3 uses the school video route; both
      // receive the same four extras, videoType included.
      if (videoType == 1 || videoType == 2) {
        ARouter.getInstance().build("/app/AcademyVideoDetailActivity")
            .withInt("videoId", videoId)
            .withInt("videoType", videoType)
            .withString("videoUrl", videoUrl)
            .withString("shortUrl", shortUrl)
            .navigation();
      } else if (videoType == 3) {
        ARouter.getInstance().build("/app/SchoolVideoDetailActivity")
            .withInt("videoId", videoId)
            .withInt("videoType", videoType)
            .withString("videoUrl", videoUrl)
            .withString("shortUrl", shortUrl)
            .navigation();
      }
    } catch (JSONException e) {
      // Malformed JSON is only logged, and no navigation happens.
      e.printStackTrace();
    }
  }

  /**
   * Unlike openSearchHistory, the keyword extra is set even when keyword is null or empty.
   */
  public static void openSearchFeedback(String keyword) {
    ARouter.getInstance().build("/bbs/SearchFeedBackActivity")
   .withString("keyword", keyword)
        .navigation();
  }

  /**
   * fromTopic is always sent as an empty string here; openTopicDetailWithSource lets the caller
   * supply it.
   */
  public static void openTopicDetail(int topicId) {
    ARouter.getInstance().build("/bbs/topicdetail")
        .withInt("topicId", topicId)
        .withString("fromTopic", "")
        .navigation();
  }

  public static void openSubjectDetailByText(String subjectString) {
    ARouter.getInstance().build("/bbs/subjectdetail")
        .withString("subjectString", subjectString)
        .navigation();
  }

  public static void openTopicDetailFromJson(String json) {
    int topicId = 0;
    try {
      JSONObject jsonObject = new JSONObject(json);
      // getInt throws when topicId is missing or can't be read as an int, and the catch also
      // covers a null or malformed string.
      topicId = jsonObject.getInt("topicId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The page opens even after a parse failure, with topicId still 0; openVideoDetailFromJson
    // instead opens nothing when its input can't be used.
    openTopicDetail(topicId);
  }

  /** 打开专辑内发布帖子页（带 albumParentId / albumChildId / albumName / content / hintContent） */
  public static void openAlbumSendPost(Context context, int albumParentId, int albumChildId,
                                       String albumName, String content, String hintContent) {
    buildAlbumSendPostCard(albumParentId, albumChildId, albumName, content, hintContent)
        .navigation(context);
  }

  /** 获取专辑发帖 Card */
  public static Postcard buildAlbumSendPostCard(int albumParentId, int albumChildId,
                                                String albumName, String content, String hintContent) {
    Postcard card = ARouter.getInstance().build("/bbs/sendpost");
    // Both album ids are sent together once either is non-zero, so (5, 0) still sends
    // albumChildId=0, while (0, 0) sends neither extra.
    if (albumParentId != 0 || albumChildId != 0) {
      card.withInt("albumParentId", albumParentId)
          .withInt("albumChildId", albumChildId);
    }
    // Null or empty strings are left out instead of being sent as empty extras, so the target
    // receives no extra for them.
    if (!TextUtils.isEmpty(albumName)) {
      card.withString("albumName", albumName);
    }
    if (!TextUtils.isEmpty(content)) {
      card.withString("content", content);
    }
    if (!TextUtils.isEmpty(hintContent)) {
      card.withString("hintContent", hintContent);
    }
    // The transition is stored on the Postcard and takes effect only when the caller later
    // navigates from an Activity context.
    card.withTransition(AnimationResources.slide_up_in, AnimationResources.none);
    return card;
  }

  public static void openPostDetail(int postMasterId) {
    // Delegates with needSwitchToPraise=false, so both entry points share one route and one set of
    // extras.
    openPostDetailWithPraise(postMasterId, false);
  }

  public static void openQuestionDetailByText(String questionString) {
    // Shares the route of openQuestionDetail; the two differ only in setting questionString text
    // instead of an int questionId.
    ARouter.getInstance().build("/bbs/questiondetailact")
        .withString("questionString", questionString)
        .navigation();
  }

  /** The list of all topics. */
  public static void openTopicList() {
    ARouter.getInstance().build("/bbs/topiclist").navigation();
  }

  public static void openNiceTopicList() {
    ARouter.getInstance().build("/bbs/nicetopiclistact").navigation();
  }

  public static void openPostDetailFromJson(String json) {
    int postId = 0;
    try {
      JSONObject jsonObject = new JSONObject(json);
      postId = jsonObject.getInt("postId");
    } catch (Exception e) {
      e.printStackTrace();
    }

    // As with topics, a failed parse still opens the post detail route with postId 0.
    openPostDetail(postId);
  }

  public static void openAskList() {
    ARouter.getInstance().build("/bbs/asklist").navigation();
  }

  public static void openNewQuestionBank(String param) {
    ARouter.getInstance().build("/course/NewQuestionBankHomepageActivity").navigation();
  }

  /**
   * Uses the same route as openSubjectDetailByText; each method sets only its own extra, choiceId
   * here and subjectString there.
   */
  public static void openSubjectDetail(int choiceId) {
    ARouter.getInstance().build("/bbs/subjectdetail")
        .withInt("choiceId", choiceId)
        .navigation();
  }

  /**
   * Returned without navigating, like buildChooseTopicCard and buildChooseSectionCard, so the
   * caller decides when and with which context to navigate.
   */
  public static Postcard buildHomeFreeCourseCard() {
    return ARouter.getInstance().build("/bbs/HomeFreeCourseLocationActivity");
  }

  public static void openTopicDetailByTitle(String topicTitle, String fromTopic) {
    ARouter.getInstance().build("/bbs/topicdetail")
        .withString("topicTitle", topicTitle)
        .withString("fromTopic", fromTopic)
        .navigation();
  }

  public static Postcard buildChooseTopicCard() {
    return ARouter.getInstance().build("/bbs/choosetopic");
  }

  public static void openFloor(int postSlaveId, boolean fromMsg) {
    ARouter.getInstance().build("/bbs/floor")
        .withInt("postSlaveId", postSlaveId)
        .withBoolean("fromMsg", fromMsg)
        .navigation();
  }

  /**
   * Either id may be 0: PageJumper passes pageId as albumId with 0 for a section homepage, and 0
   * with pageId as childAlbumId for a child page.
   */
  public static void openSection(int albumId, int childAlbumId) {
    ARouter.getInstance().build("/bbs/section")
        .withInt("albumId", albumId)
        .withInt("childAlbumId", childAlbumId)
        .navigation();
  }

  public static void openAnswerFloor(int commentId) {
    ARouter.getInstance().build("/bbs/answerFloor")
        .withInt("commentId", commentId)
        .navigation();
  }

  /**
   * The one place that builds the post-detail Postcard; openPostDetail and openPostDetailFromJson
   * both end here.
   */
  public static void openPostDetailWithPraise(int postMasterId, boolean needSwitchToPraise) {
    ARouter.getInstance().build("/bbs/postdetail")
        .withInt("postMasterId", postMasterId)
        .withBoolean("needSwitchToPraise", needSwitchToPraise)
        .navigation();
  }

  /**
   * shareType is fixed at 3 here, shareToContactsAsLink fixes 5 and shareTextToContacts fixes 8,
   * while shareToContactsWithType and shareTeamGroup take it from the caller, all on the same
   * address-book route.
   */
  public static void shareToContacts(String shareTitle, String shareContent, String shareParams, String shareLogo, String shareRemark) {
    ARouter.getInstance().build("/message/AddrBookActivity")
        .withString("shareTitle", shareTitle)
        .withString("shareContent", shareContent)
        .withInt("shareType", 3)
        .withString("shareParams", shareParams)
        .withString("shareLogo", shareLogo)
        .withString("shareRemark", shareRemark)
        .navigation();
  }

  public static void openSendAnswer(int questionId) {
    ARouter.getInstance().build("/bbs/sendAnswer")
        .withInt("questionId", questionId)
        .navigation();
  }

  public static void shareTextToContacts(String shareTitle, String shareContent) {
    // Only title, content and shareType are set; no params, logo or remark extras go with this
    // share.
    ARouter.getInstance().build("/message/AddrBookActivity")
        .withString("shareContent", shareContent)
        .withInt("shareType", 8)
        .withString("shareTitle", shareTitle)
        .withString("shareContent", shareContent)
        .navigation();
  }

  public static void openSendAsk() {
    ARouter.getInstance().build("/bbs/sendAsk").navigation();
  }

  public static void shareTeamGroup(int shareType, int contentType, String shareParams, String shareTitle, String shareContent) {
    // Besides the caller's shareType this adds contentType and sets isTeamGroupShare to true,
    // extras that no other share method sends.
    ARouter.getInstance().build("/message/AddrBookActivity")
        .withString("shareTitle", shareTitle)
        .withString("shareContent", shareContent)
        .withString("shareParams", shareParams)
        .withInt("shareType", shareType)
        .withInt("contentType", contentType)
        .withBoolean("isTeamGroupShare", true)
        .navigation();
  }

  /** 打开话题详情页（带 topicId / fromTopic 通用版，非从 JSON 取值） */
  public static void openTopicDetailWithSource(int topicId, String fromTopic) {
    ARouter.getInstance().build("/bbs/topicdetail")
        .withInt("topicId", topicId)
        .withString("fromTopic", fromTopic)
        .navigation();
  }

  public static void openAnswerDetail(int answerId) {
    ARouter.getInstance().build("/bbs/answerdetailact")
        .withInt("answerId", answerId)
        .navigation();
  }

  public static void openAnswerDetailByText(String answerString) {
    ARouter.getInstance().build("/bbs/answerdetailact")
        .withString("answerString", answerString)
        .navigation();
  }

  /** 打开图片浏览器 */
  public static void openImageGallery(Context context,
                                      ArrayList<String> url,
                                      int pos) {
    // Goes through ImageGalleryActivity.createIntent rather than ARouter, with url and pos handed
    // over as given.
    final Intent intent = ImageGalleryActivity.createIntent(context, url, pos);
    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the application
    // context, where startActivity without it can throw.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /** 从图片链接列表打开图片浏览器 */
  public static void openImageGalleryFromLinks(Context context,
                                               List<ImageLinkEntity> url,
                                               int pos) {
    final ArrayList<String> realUrlList = new ArrayList<>();
    // A null or empty input yields an empty list, and the gallery is still opened.
    if (!CollectionUtils.isEmpty(url)) {
      for (ImageLinkEntity entity : url) {
        // Null entries and entries with an empty real URL are skipped, so the built list can be
        // shorter than the input.
        if (entity != null && !TextUtils.isEmpty(entity.getRealUrl())) {
          realUrlList.add(entity.getRealUrl());
        }
      }
    }
    // pos is passed unchanged, so it indexes the filtered list: with entries [A, null, C] the list
    // is [A, C] and pos 1 selects C.
    openImageGallery(context, realUrlList, pos);
  }

  /** 标题 + 内容 + 参数 + 封面 + 备注；shareType 固定为 5 */
  public static void shareToContactsAsLink(String shareTitle, String shareContent, String shareParams, String shareLogo, String shareRemark) {
    ARouter.getInstance().build("/message/AddrBookActivity")
        .withString("shareTitle", shareTitle)
        .withString("shareContent", shareContent)
        .withInt("shareType", 5)
        .withString("shareParams", shareParams)
        .withString("shareLogo", shareLogo)
        .withString("shareRemark", shareRemark)
        .navigation();
  }

  /** 打开通讯录分享页，shareType 由调用方指定 */
  public static void shareToContactsWithType(String shareTitle, String shareContent, String shareParams, String shareLogo, String shareRemark, int shareType) {
    ARouter.getInstance().build("/message/AddrBookActivity")
        .withString("shareTitle", shareTitle)
        .withString("shareContent", shareContent)
        .withInt("shareType", shareType)
        .withString("shareParams", shareParams)
        .withString("shareLogo", shareLogo)
        .withString("shareRemark", shareRemark)
        .navigation();
  }

  /** 获取「选择版块」Postcard，currAlbum 非空时带上当前版块 */
  public static Postcard buildChooseSectionCard(ConcernedAlbumsEntity currAlbum) {
    final Postcard card = ARouter.getInstance().build("/bbs/SectionChooseActivity");
    if (currAlbum != null) {
      card.withParcelable("currAlbum", currAlbum);
    }
    return card;
  }

  /**
   * teacherUserId is stored under an extra key that differs from its parameter name, so the
   * receiving screen must read that key.
   */
  public static void openTeacherProfile(String email263, String teacherUserId, String teacherHeadImageUrl, String subjectName) {
    ARouter.getInstance().build("/bbs/teacherprofileactivity")
        .withString("email263", email263)
        .withString("teacherSunlandUserId", teacherUserId)
        .withString("teacherHeadImageUrl", teacherHeadImageUrl)
        .withString("subjectName", subjectName)
        .navigation();
  }

  /**
   * The whole AskTeacherEntity travels as a Parcelable extra instead of an id.
   */
  public static void openAskTeacherDetail(AskTeacherEntity ask) {
    ARouter.getInstance().build("/bbs/AskTeacherDetailActivity")
        .withParcelable("ask", ask)
        .navigation();
  }
}
