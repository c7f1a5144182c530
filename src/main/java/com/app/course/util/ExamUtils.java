/*
 * A static holder and a set of helpers for the exam and question collection screens. Counts, the
 * current question detail, a question list and an id list are kept in static fields that callers
 * set and read between screens, with no locking, so the last write wins. toCollectorJson joins the
 * counts and the question list into a CollectorListEntity and serializes it with Gson. The
 * question list moves between ExamQuestionEntity and CollectorListEntity.QuestionListEntity by a
 * JSON round trip through toJsonArray. The class also holds drawable id arrays for live gift icons
 * and animation frames, formats countdowns as HTML strings, builds coloured SpannableStrings and
 * saves a college from JSON into AccountUtils.
 */
package com.app.course.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.DrawableIds;
import com.app.course.entity.CollectorListEntity;
import com.app.course.exam.ExamQuestionEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class ExamUtils {
    /**
     * Set together by setCounts and copied into toCollectorJson. Being public, they can also be
     * written directly.
     */
    public static int totalCount;
    public static int totalSubQuestionNum;
    public static int favorQuestionCount;
    public static int wrongQuestionCount;
    private static QuestionDetailEntity questionDetail;
    /**
     * Null after clearExamData or clearCollectorQuestions, and getCollectorQuestions then returns
     * null.
     */
    private static List<ExamQuestionEntity> examQuestions;
    /**
     * Starts empty, but clearExamData sets it to null. After that, getQuestionIds hands out a new
     * empty list that is not stored, so anything added to that list is lost.
     */
    private static List<Integer> questionIds = new ArrayList<>();
    /**
     * 送出的礼物 --- 鲜花icon
     */
    public static int[] flowerGiftIcons = {
            DrawableIds.video_onlive_gift_flowers_1,
            DrawableIds.video_onlive_gift_flowers_2,
            DrawableIds.video_onlive_gift_flowers_3,
            DrawableIds.video_onlive_gift_flowers_4,
            DrawableIds.video_onlive_gift_flowers_5,
            DrawableIds.video_onlive_gift_flowers_6,
            DrawableIds.video_onlive_gift_flowers_7,
            DrawableIds.video_onlive_gift_flowers_8,
            DrawableIds.video_onlive_gift_flowers_9,
            DrawableIds.video_onlive_gift_flowers_10,
            DrawableIds.video_onlive_gift_flowers_11};

    /**
     * 送出的表情
     */
    public static int[] memeGiftIcons = {
            DrawableIds.video_onlive_gift_meme_1,
            DrawableIds.video_onlive_gift_meme_2,
            DrawableIds.video_onlive_gift_meme_3,
            DrawableIds.video_onlive_gift_meme_4,
            DrawableIds.video_onlive_gift_meme_5,
            DrawableIds.video_onlive_gift_meme_6,
            DrawableIds.video_onlive_gift_meme_7,
            DrawableIds.video_onlive_gift_meme_8};


    /**
     * 蓝花 14
     */
    public static int[] blueFlowerAnimFrames = {
            DrawableIds.anim_video_onlive_gift_bule_flower_1,
            DrawableIds.anim_video_onlive_gift_bule_flower_2,
            DrawableIds.anim_video_onlive_gift_bule_flower_3,
            DrawableIds.anim_video_onlive_gift_bule_flower_4,
            DrawableIds.anim_video_onlive_gift_bule_flower_5,
            DrawableIds.anim_video_onlive_gift_bule_flower_6,
            DrawableIds.anim_video_onlive_gift_bule_flower_7,
            DrawableIds.anim_video_onlive_gift_bule_flower_8,
            DrawableIds.anim_video_onlive_gift_bule_flower_9,
            DrawableIds.anim_video_onlive_gift_bule_flower_10,
            DrawableIds.anim_video_onlive_gift_bule_flower_11,
            DrawableIds.anim_video_onlive_gift_bule_flower_12,
            DrawableIds.anim_video_onlive_gift_bule_flower_13,
            DrawableIds.anim_video_onlive_gift_bule_flower_14
    };


    /**
     * arrow 9
     */
    public static int[] arrowAnimFrames = {
            DrawableIds.anim_video_onlive_gift_arrow_1,
            DrawableIds.anim_video_onlive_gift_arrow_2,
            DrawableIds.anim_video_onlive_gift_arrow_3,
            DrawableIds.anim_video_onlive_gift_arrow_4,
            DrawableIds.anim_video_onlive_gift_arrow_5,
            DrawableIds.anim_video_onlive_gift_arrow_6,
            DrawableIds.anim_video_onlive_gift_arrow_7,
            DrawableIds.anim_video_onlive_gift_arrow_8,
            DrawableIds.anim_video_onlive_gift_arrow_9};


    /**
     * ferrari
     */
    public static int[] ferrariAnimFrames = {
            DrawableIds.anim_video_onlive_gift_ferrari_1,
            DrawableIds.anim_video_onlive_gift_ferrari_2,
            DrawableIds.anim_video_onlive_gift_ferrari_3,
            DrawableIds.anim_video_onlive_gift_ferrari_4,
            DrawableIds.anim_video_onlive_gift_ferrari_5,
            DrawableIds.anim_video_onlive_gift_ferrari_6,
            DrawableIds.anim_video_onlive_gift_ferrari_7,
            DrawableIds.anim_video_onlive_gift_ferrari_8,
            DrawableIds.anim_video_onlive_gift_ferrari_9,
            DrawableIds.anim_video_onlive_gift_ferrari_10};


    /**
     * 将题目类型英文转换成中文
     */
    public static String getQuestionTypeName(String questionType) {
        String name;
        // A switch on a String throws NullPointerException for null. An unknown type is returned
        // unchanged as its display name.
        switch (questionType) {
            case "SINGLE_CHOICE":
                name = "单选";
                break;
            case "MULTI_CHOICE":
                name = "多选";
                break;
            case "UNCERTAIN_CHOICE":
                name = "不定项选择题";
                break;
            case "JUDGE_CHOICE":
                name = "判断";
                break;
            case "FILLIN_BLANKS":
                name = "填空";
                break;
            case "SHORT_ANSWER":
                name = "主观";
                break;
            case "ACCOUNTING_ENTRY":
                name = "会计计算分析题";
                break;
            default:
                name = questionType;
                break;
        }
        return name;
    }

    public static SpannableString buildTotalCountText(int text) {
        SpannableString span = new SpannableString("共" + text + "题");
        // Only the number is coloured: the span starts at 1 to skip "共" and ends at length-1 to
        // leave out "题". For example, 25 gives "共25题", and the span [1,3) covers "25".
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#ce0000")), 1, span.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 将当前数据转换成{@link com.app.course.entity.CollectorListEntity}的序列化的Json
     */
    public static JSONObject toCollectorJson() {
        CollectorListEntity temp = new CollectorListEntity();
        temp.setTotal(totalCount);
        temp.setTotalSubQuestionNum(totalSubQuestionNum);
        temp.setFavorQuestionCount(favorQuestionCount);
        temp.setWrongQuestionCount(wrongQuestionCount);
        // This may be null if the list was cleared. Gson leaves out null fields by default, so
        // questionList is then missing from the JSON.
        temp.setQuestionList(getCollectorQuestions());

        String collectorJson = new Gson().toJson(temp);

        JSONObject uploadEntity;
        try {
            // Re-parses the Gson output as an org.json object. If parsing fails, an empty object
            // is returned instead of null.
            uploadEntity = new JSONObject(collectorJson);
        } catch (JSONException e) {
            e.printStackTrace();
            uploadEntity = new JSONObject();
        }
        return uploadEntity;
    }

    public static QuestionDetailEntity getQuestionDetail() {
        return questionDetail;
    }

    public static List<Integer> getQuestionIds() {
        // The list is null only after clearExamData.
        if (questionIds == null) {
            return new ArrayList<>();
        } else {
            return questionIds;
        }
    }

    /**
     * Unlike clearQuestionIds, this drops the list reference instead of emptying it, which affects
     * what getQuestionIds returns.
     */
    public static void clearExamData() {
        examQuestions = null;
        questionIds = null;
    }

    /**
     * 保存分校信息
     */
    public static void saveCollegeFromJson(Context mContext, JSONArray OnJsonArray, int index) {
        // index is not range-checked. An out-of-range index or a missing key throws JSONException,
        // which is caught, so nothing is saved. Both values are read before either is saved, so a
        // bad name also keeps the id from being saved.
        if (OnJsonArray == null || OnJsonArray.length() < 1) {
            return;
        }
        try {
            JSONObject jsonObject = OnJsonArray.getJSONObject(index);
            int mCollegeId = jsonObject.getInt("collegeId");
            String mCollegeName = jsonObject.getString("collegeName");
            AccountUtils.setCollegeId(mContext, mCollegeId);
            AccountUtils.setCollegeName(mContext, mCollegeName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static SpannableString buildHighlightedText(String text1, String text2) {
        String text = text1 + " " + text2;
        SpannableString span = new SpannableString(text);
        // Only text1 is coloured, the space and text2 are not. For example, "85" and "分" give "85
        // 分" with red over [0,2).
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#dc4c4c")), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    
    public static SpannableString buildPlainText(String text1, String text2) {
        String text = text1 + " " + text2;
        SpannableString span = new SpannableString(text);
        // Same layout as buildHighlightedText, but with a dark grey colour on text1.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;

    }

    /**
     * 将列表转换成{@link ExamQuestionEntity}
     */
    public static void setQuestionsFromList(List<CollectorListEntity.QuestionListEntity> question) {
        // Serializing with Gson and parsing again converts QuestionListEntity items into
        // ExamQuestionEntity items by field name.
        JSONArray questionArray = toJsonArray(question);
        examQuestions = ExamQuestionEntity.parseJsonArray(questionArray);
    }

    public static void clearCollectorQuestions() {
        examQuestions = null;
    }

    public static List<CollectorListEntity.QuestionListEntity> getCollectorQuestions() {
        if (examQuestions == null) {
            return null;
        }
        // Rebuilt through JSON on every call, so changes to the returned list do not reach the
        // stored examQuestions.
        return CollectorListEntity.QuestionListEntity.parseJsonArray(ExamUtils.toJsonArray(examQuestions));
    }

    public static void setQuestionIds(List<Integer> ids) {
        // Stores the caller's list itself. Later changes the caller makes show up here, and
        // clearQuestionIds empties the caller's list too.
        ExamUtils.questionIds = ids;
    }

    /**
     * When beast is true, the text says time until the exam ends and shows days once the value
     * passes 24 hours. When false, it says time until the exam starts, in hours and minutes only,
     * so 90000 gives 25时0分. Leftover seconds are dropped. For example, true with 90061 gives
     * day=1, left=3661, hour=1, minute=1.
     */
    public static String formatCountdown(int second, boolean beast) {
        if (second <= 0) {
            return "";
        }
        String countDown;

        if (beast) {
            // Strictly greater than, so exactly 86400 seconds takes the hours branch and shows
            // 24时0分.
            if (second > 24 * 3600) {
                int day = second / (24 * 3600);
                int left = second - (day * 24 * 3600);
                int hour = left / 3600;
                left -= (hour * 3600);
                int minute = left / 60;
                countDown = "距离考试结束还有<font color='#CE0000'>" + day + "</font>天<font color='#CE0000'>" + hour + "</font>时<font color='#CE0000'>" + minute + "</font>分";
            } else {
                int hour = second / 3600;
                int left = second - (hour * 3600);
                int minute = left / 60;
                countDown = "距离考试结束还有<font color='#CE0000'>" + hour + "</font>时<font color='#CE0000'>" + minute + "</font>分";
            }
        } else {
            int hour = second / 3600;
            int left = second - (hour * 3600);
            int minute = left / 60;
            countDown = "距离考试开始还有<font color='#CE0000'>" + hour + "</font>时<font color='#CE0000'>" + minute + "</font>分";
        }
        return countDown;
    }

    /**
     * Plain-text form of the countdown, with days only above 24 hours. For example, 3720 gives
     * 1时2分, and zero or a negative value gives "".
     */
    public static String formatDuration(int second) {
        if (second <= 0) {
            return "";
        }
        String countDown;

        if (second > 24 * 3600) {
            int day = second / (24 * 3600);
            int left = second - (day * 24 * 3600);
            int hour = left / 3600;
            left -= (hour * 3600);
            int minute = left / 60;
            countDown = "" + day + "天" + hour + "时" + minute + "分";
        } else {
            int hour = second / 3600;
            int left = second - (hour * 3600);
            int minute = left / 60;
            countDown = "" + hour + "时" + minute + "分";
        }
        return countDown;
    }

    /**
     * 将obj类型对象转换成JsonArray
     */
    public static JSONArray toJsonArray(Object obj) {
        // Returns null on any failure, including a Gson exception or output that is not a JSON
        // array.
        JSONArray questionArray = null;
        try {
            questionArray = new JSONArray(new Gson().toJson(obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionArray;
    }

    public static void setExamQuestions(List<ExamQuestionEntity> list) {
        examQuestions = list;
    }

    public static void setQuestionDetail(QuestionDetailEntity questionDetail) {
        ExamUtils.questionDetail = questionDetail;
    }

    public static void clearQuestionIds() {
        // Empties the stored list in place, which also empties a list passed earlier to
        // setQuestionIds. It does nothing once clearExamData has nulled the list.
        if (questionIds != null) questionIds.clear();
    }

    public static void setCounts(int totalCount, int totalSubQuestionNum, int favorQuestionCount, int wrongQuestionCount) {
        // The parameters hide the fields of the same name, so each assignment names the class.
        ExamUtils.totalCount = totalCount;
        ExamUtils.totalSubQuestionNum = totalSubQuestionNum;
        ExamUtils.favorQuestionCount = favorQuestionCount;
        ExamUtils.wrongQuestionCount = wrongQuestionCount;
    }


}
