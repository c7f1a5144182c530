/*
 * Turns one ExamQuestionEntity into the observable strings and flags an exam analysis screen binds
 * to, and sends the student's helpful or not-helpful vote on the explanation. renderData is the
 * entry point: it stores the entity and fills every field, using getResult for the markup result
 * line, getTime for durations, getScoreStr for scores and getExamPoint for the joined knowledge
 * points. onHelpClick reads the stored entity's analysisType and calls getAnalysisHelp when the
 * vote differs. The asynchronous response updates the help labels and writes the new type back
 * into that same entity. renderData must have run with a non-null entity before a help click is
 * handled.
 */
package com.app.course.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.CourseTitleModel;
import com.app.course.ViewIds;

import okhttp3.Call;

import org.json.JSONObject;

public class ExamAnalysisViewModel extends CourseTitleModel {

    /**
     * Both values are sent as the request's type and compared with the type the server returns and
     * with entity.analysisType.
     */
    private static final int ANALYSIS_NO_HELP = 0;      // 解析没有帮助
    private static final int ANALYSIS_HAS_HELP = 1;     // 解析有帮助

    public ObservableBoolean showAnalysis = new ObservableBoolean(false);       // 需要显示解析
    public ObservableBoolean noSupportTips = new ObservableBoolean(false);      // 不能作答提示标签
    public ObservableField<String> result = new ObservableField<>();            // 答题结果
    public ObservableField<String> answer = new ObservableField<>();            // 学生答案
    public ObservableBoolean isSelect = new ObservableBoolean();                // 是否为选择模式

    public ObservableField<String> answerTime = new ObservableField<>();        // 作答时间
    public ObservableField<String> avgAnswerTime = new ObservableField<>();     // 全站平均用时
    public ObservableField<String> avgSiteScore = new ObservableField<>();      // 全站平均得分
    public ObservableField<String> avgCorrectRate = new ObservableField<>();    // 全站正确率
    public ObservableField<String> errorProneAnswer = new ObservableField<>();  // 易错答案

    public ObservableField<String> analysis = new ObservableField<>();          // 分析
    public ObservableField<String> examPoint = new ObservableField<>();         // 考点
    public ObservableField<String> from = new ObservableField<>();              // 来源

    public ObservableBoolean showScoresNode = new ObservableBoolean(false);     // 展示主观题得分节点
    public ObservableBoolean showAnalysisLine = new ObservableBoolean(true);    // 展示分析置顶分隔线
    public ObservableInt totalscore = new ObservableInt();                      // 学生获得得分
    public ObservableBoolean isHelpLabel = new ObservableBoolean(false);        // 解析显示助人标签
    public ObservableBoolean noHelpLabel = new ObservableBoolean(false);        // 解析显示不助人标签

    private Context context;
    /**
     * Question currently shown: renderData sets it, onHelpClick reads it, and the request callback
     * compares against it to drop stale responses.
     */
    private ExamQuestionEntity entity;

    public ExamAnalysisViewModel(Context context) {
        // The application context is kept so the model and its pending network callback hold no
        // reference to an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Joins the non-empty main node and the two vice nodes with a full-width separator; main "A",
     * vice1 empty and vice2 "C" give "A； C；". A null entity, or all three names empty, yields an
     * empty string.
     */
    private String getExamPoint(ExamQuestionEntity data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        // 主节点
        if (!TextUtils.isEmpty(data.mainNodeName)) {
            builder.append(data.mainNodeName);
            builder.append("； ");
        }

        // 首副节点
        if (!TextUtils.isEmpty(data.viceNodeName1)) {
            builder.append(data.viceNodeName1);
            builder.append("； ");
        }

        // 第二副节点
        if (!TextUtils.isEmpty(data.viceNodeName2)) {
            builder.append(data.viceNodeName2);
            builder.append("；");
        }

        return builder.toString();
    }

    /**
     * Builds the markup result line, chosen first by correct and then by question type. correct 0
     * means not graded yet. The four subjective types show only the score, in the zero-score color
     * when it is 0. Other types map 1, 2, 3 and 4 to correct, wrong, score-only and unanswered.
     * Any other correct value on such a type yields an empty string.
     */
    private String getResult(ExamQuestionEntity entity) {
        StringBuilder builder = new StringBuilder();
        if (entity.correct == 0) {            // 未返回正确性
            builder.append("<font color='#323232'>");
            builder.append("阅卷中");
            builder.append("</font>");
        }else if (TextUtils.equals("JUDGE_ESSAY", entity.questionType) || TextUtils.equals("ESSAY", entity.questionType) ||
                TextUtils.equals("ORDER_FILL_BLANK", entity.questionType) || TextUtils.equals("DISORDER_FILL_BLANK", entity.questionType)) {     // 主观题的展示
            if (entity.questionScore == 0){
                builder.append("<font color='#CE0000'>");
                builder.append("得");
                builder.append(getScoreStr((float) entity.questionScore));
                builder.append("分</font>");
            }else {
                builder.append("<font color='#50BD72'>");
                builder.append("得");
                builder.append(getScoreStr((float) entity.questionScore));
                builder.append("分</font>");
            }
        } else {
            if (entity.correct == 1) {
                builder.append("<font color='#50BD72'>");
                builder.append("回答正确");
                builder.append("    得");
                builder.append(getScoreStr((float) entity.questionScore));
                builder.append("分</font>");
            } else if (entity.correct == 2) {
                builder.append("<font color='#CE0000'>");
                builder.append("回答错误");
                builder.append("    得");
                builder.append(getScoreStr((float) entity.questionScore));
                builder.append("分</font>");
            } else if (entity.correct == 3) {
                if (entity.questionScore == 0){
                    builder.append("<font color='#CE0000'>");
                }else {
                    builder.append("<font color='#50BD72'>");
                }
                builder.append("得" + getScoreStr((float) entity.questionScore) + "分");
                builder.append("</font>");
            } else if (entity.correct == 4) {
                builder.append("<font color='#CE0000'>");
                builder.append("未作答");
                builder.append("  得0分</font>");
            }
        }
        return builder.toString();
    }

    /**
     * Prints a whole score without decimals and keeps the fraction otherwise: 3.0 gives "3" and
     * 2.5 gives "2.5".
     */
    private String getScoreStr(float score) {
        int scores = (int)score;
        if ((scores == score)) {
            return Integer.toString(scores);
        } else {
            return Float.toString(score);
        }
    }

    /**
     * Splits the value into units of 60 marked ' and a remainder marked ''. For 125, 125 / 60 = 2
     * and 125 % 60 = 5, giving 2'5''. The test is strictly greater than 60, so exactly 60 prints
     * as 60''.
     */
    private String getTime(int time) {
        StringBuilder builder = new StringBuilder();
        if (time > 60) {
            builder.append(time / 60);
            builder.append("\'");
            time %= 60;
        }
        builder.append(time);
        builder.append("\'\'");
        return builder.toString();
    }

    public void getAnalysisHelp(int questionId, final int type){
        // Captures the question at call time, so a response arriving after renderData has switched
        // to another question fails the identity check below and is ignored.
        final ExamQuestionEntity target = entity;
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/common/evaluateAnalysis");
        postBuilder.putInt("questionId", questionId);
        postBuilder.putInt("type", type);
        postBuilder.putInt("studentId", AccountUtils.getUserIdInt(context));
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback(){
            @Override
            public void onResponse(JSONObject response, int id) {
                if (response != null && context != null && target != null && entity == target) {
                    // A missing type yields -1, which clears both labels. Storing the returned
                    // type lets onHelpClick skip a later vote that repeats the same choice.
                    int helpType = response.optInt("type", -1);
                    isHelpLabel.set(helpType == ANALYSIS_HAS_HELP);
                    noHelpLabel.set(helpType == ANALYSIS_NO_HELP);
                    entity.analysisType = helpType;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure changes no state, so the labels keep their previous values.
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Dispatches on the clicked button's id. Each branch logs the click, then sends a vote only
     * when it differs from the stored analysisType, which the request callback updates.
     */
    public void onHelpClick(View view) {
        final int id = view.getId();

        if (id == ViewIds.btn_has_help) {  // 解析助人
            UserActionLog.recordAction(context, "click_useful", "answerOfQuestion");
            // 更新之前，判断原状态是否相同，不相同才去更新
            if (entity.analysisType != ANALYSIS_HAS_HELP) {
                ToastUtils.showShort(context, "感谢你的反馈，我们将继续保持");
                getAnalysisHelp(entity.questionId, ANALYSIS_HAS_HELP);
            }
        } else if (id == ViewIds.btn_no_help) {  // 解析不助人
            UserActionLog.recordAction(context, "click_useless", "answerOfQuestion");
            // 更新之前，判断原状态是否相同，不相同才去更新
            if (entity.analysisType != ANALYSIS_NO_HELP) {
                ToastUtils.showShort(context, "感谢你的反馈，我们将尽快优化");
                getAnalysisHelp(entity.questionId, ANALYSIS_NO_HELP);
            }
        }
    }

    /**
     * Stores the entity even when it is null. A null entity then returns early and leaves every
     * field holding the previous question's values.
     */
    public void renderData(ExamQuestionEntity entity) {
        this.entity = entity;
        if (entity == null) {
            return;
        }
        showAnalysis.set(ExamUtils.hasAnalysis(entity));
        noSupportTips.set(entity.canAnswer == 0);       // 当前无法作答提示标签
        result.set(getResult(entity));

        // 参考答案
        StringBuilder answerBuilder = new StringBuilder();
        answerBuilder.append("参考答案：");
        answerBuilder.append((null == entity.questionAnswer) ? "" : entity.questionAnswer);

        // Reset first so a score node shown for an earlier essay question does not carry over to
        // this one.
        showScoresNode.set(false);

        // Fill-blank types get neither the student's answer nor the score node. The two essay
        // types show the score node unless the question cannot be answered.
        if (TextUtils.equals(entity.questionType, "ESSAY") || TextUtils.equals(entity.questionType, "DISORDER_FILL_BLANK") ||
                TextUtils.equals(entity.questionType, "ORDER_FILL_BLANK") || TextUtils.equals(entity.questionType, "JUDGE_ESSAY")) {       // 主观题不显示学生答案
            if (TextUtils.equals(entity.questionType, "ESSAY") || TextUtils.equals(entity.questionType, "JUDGE_ESSAY")){     // 判断主观题得分节点显示
                showScoresNode.set(!noSupportTips.get());
            }
        } else {
            // The answer text is markup, so spacing uses &nbsp; entities rather than plain spaces.
            answerBuilder.append("&nbsp;&nbsp;&nbsp;");
            answerBuilder.append("我的答案：");
            answerBuilder.append((null == entity.studentAnswer) ? "" : entity.studentAnswer);
        }

        answer.set(answerBuilder.toString());
        isSelect.set(entity.isSelectMode());
        // 作答时间
        answerTime.set((entity.answerTime == 0 ? "-" : getTime(entity.answerTime)) + "\n作答时间");
        // 全站平均用时
        avgAnswerTime.set((entity.avgAnswerTime == 0 ? "-" : getTime(entity.avgAnswerTime)) + "\n全站平均用时");
        // 全站平均得分
        avgSiteScore.set((entity.avgScore == 0 ? "-" : entity.avgScore + "分") + "\n全站平均得分");
        // 全站正确率
        avgCorrectRate.set((TextUtils.isEmpty(entity.avgCorrectRate) ? "-" : entity.avgCorrectRate) + "\n全站正确率");
        // 易错答案
        errorProneAnswer.set((TextUtils.isEmpty(entity.errorProneAnswer) ? "-" : entity.errorProneAnswer) + "\n易错答案");

        analysis.set(entity.analysis);
        examPoint.set(getExamPoint(entity));
        from.set(entity.questionSource);
        // The cast truncates, so a score of 2.5 is stored as 2.
        totalscore.set((int)entity.questionScore);

        // Any analysisType other than the two constants leaves both labels off.
        isHelpLabel.set(entity.analysisType == ANALYSIS_HAS_HELP);
        noHelpLabel.set(entity.analysisType == ANALYSIS_NO_HELP);
    }


}
