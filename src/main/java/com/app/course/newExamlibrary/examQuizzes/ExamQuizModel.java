/*
 * Presenter for the quiz screen. It turns each user action into an asynchronous POST to the
 * exercise server and routes the reply to the NewQuizzesView. Every request follows one pattern: a
 * PostBuilder from RequestFactory, a path appended to ServerConfig.getExerciseTikuUrl(), the
 * studentId fixed at construction, usually device info, then enqueue. Loaders show the loading
 * view first. Their callbacks hide it, then either parse the JSON into an ExamPaper or a label
 * entity for the view, or call setLoading to signal failure. Submissions choose their endpoint
 * from the exercise type string, while favourite and collection calls only show toasts and toggle
 * view state.
 */
package com.app.course.newExamlibrary.examQuizzes;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.entity.ExamPointLabelEntity;
import com.app.course.entity.IntelliPushResultEntity;
import com.app.course.entity.WrongQuestionLableEntity;
import com.app.course.exam.ExamAnswerEntity;
import com.app.course.exam.ExamPaper;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 考试系列题目，客观题
 * </pre>
 */
public class ExamQuizModel implements NewQuizzesPresenter {

    /**
     * Needed for device info on requests and for toasts. Several callbacks return early when it is
     * null, which skips their toasts and view updates.
     */
    private Context context;

    /**
     * Receives every result. Many entry points and callbacks check it for null first, so a null
     * view makes those calls do nothing.
     */
    private NewQuizzesView view;

    /**
     * Read once in the constructor, so every request this instance sends carries the same student
     * id.
     */
    private int studentId;

    /**
     * studentId is resolved eagerly from the context here, so the context must already be usable
     * when the presenter is created.
     */
    public ExamQuizModel(Context context, NewQuizzesView view) {
        this.context = context;
        this.view = view;
        this.studentId = AccountUtils.getUserIdInt(context);
    }


    //真题试卷
    @Override
    public void loadRealExamPaper(String paperCode, int recordId) {
        // Without a view the method returns at once, before showing loading or sending any
        // request.
        if (view == null) {
            return;
        }
        view.showLoading();
        // One callback object is shared by the three request variants below, so the reply is
        // handled the same way whichever keys were sent.
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The superclass error handling runs first, even when the view is null and the
                // rest of this method is skipped.
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            // The whole response object goes to ExamPaper.fromJson. The raw callbacks elsewhere in
            // this class first pull resultMessage out of the reply; this one does not.
            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();

                // A null body counts as a failure: setLoading(true) is called and nothing is
                // shown.
                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        };
        //只有记录id
        if (TextUtils.isEmpty(paperCode) && recordId != -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/realExamExercise/queryRealExamPaperContentByCondition");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putInt("recordId", recordId);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
            return;
        }
        //只有试卷编码
        if (!TextUtils.isEmpty(paperCode) && recordId == -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/realExamExercise/queryRealExamPaperContentByCondition");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putValue("paperCode", paperCode);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
            return;
        }
        //试卷编码和记录id都有
        if (!TextUtils.isEmpty(paperCode) && recordId != -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/realExamExercise/queryRealExamPaperContentByCondition");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putValue("paperCode", paperCode);
            postBuilder.putInt("recordId", recordId);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
            return;
        }
    }

    //作业试卷，主要获取题目
    @Override
    public void loadHomeworkPaper(String paperCode, int teachUnitId) {
        // Homework fetch. It always sends paperCode, studentId and teachUnitId together, with no
        // branching on missing values.
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryHomeworkPaperContentByCondition");
        postBuilder.putValue("paperCode", paperCode);
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("teachUnitId", teachUnitId);
        postBuilder.addDeviceInfo(context);
        // The raw callback gets the full envelope, so rs and resultMessage are read by hand below.
        // Unlike the JsonObjectCallback handlers, it has no superclass onError to call.
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                // optInt returns 0 when rs is absent or not numeric, so only an explicit -1 takes
                // the result branch.
                int rs = response.optInt("rs");
                JSONObject jsonObject = response.optJSONObject("resultMessage");
                // A missing resultMessage is treated as failure before rs is looked at, so even an
                // already-submitted reply must carry the paper body.
                if (jsonObject == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(jsonObject);
                // rs -1 means the homework was already submitted or has results. applyPaperInfo
                // runs before navigateToResult, so the view holds the paper when it switches to
                // the result. Any other rs shows the paper for answering.
                if (rs == -1) { //已提交或提交结果
                    view.applyPaperInfo(examPaper);
                    view.navigateToResult();
                } else {
                    view.showPaper(examPaper);
                }
            }
        });
    }

    //智能练习
    @Override
    public void loadIntelligentExercise(int recordId) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // Shared by both branches below, so the reply is handled the same way with or without a
        // record id.
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        };
        // A recordId of -1 leaves the recordId key out of the request. Any other value, including
        // 0, is sent as given.
        if (recordId == -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/intelligentExercise/getIntelligentExerciseQuestions");
            postBuilder.putInt("studentId", studentId);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
        } else {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/intelligentExercise/getIntelligentExerciseQuestions");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putInt("recordId", recordId);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
        }

    }


    //智能推题
    @Override
    public void loadIntelligentPushQuestions(int knowledgeTreeId) {
        // Intelligent push questions are fetched per knowledge tree node. The reply arrives as a
        // raw envelope whose resultMessage holds the paper.
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/intelligentPushing/questionList");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("knowledgeTreeId", knowledgeTreeId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // A null reply calls setLoading(true), but a reply without resultMessage calls
                // setLoading(false). The view receives different flags for the two cases.
                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                JSONObject jsonObject = response.optJSONObject("resultMessage");
                if (jsonObject == null) {
                    view.setLoading(false);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(jsonObject);
                view.showPaper(examPaper);
            }
        });

    }

    /**
     * 重新加载套题
     *
     * @param recordId
     */
    @Override
    public void loadGroupExerciseAgain(int recordId) {
        // Reloads a question set by record id alone. The reply is parsed whole into an ExamPaper
        // and shown the same way as a first load.
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/groupExercise/queryPaperContentByConditionAgain");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("recordId", recordId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        });
    }


    // 错题推送标签
    @Override
    public void loadWrongQuestionLabels(int wrongQuestionPushId) {
        if (view == null) {
            return;
        }
        // Label loading uses the same showLoading and hideLoading pairing as the paper loaders. It
        // ends in showWrongQuestionLabel instead of showPaper.
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/wrongQuestionPushExercise/getWrongQuestionPushLabels");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("wrongQuestionPushId", wrongQuestionPushId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                // The reply is turned back into a string and mapped onto WrongQuestionLableEntity
                // through JsonUtils, not through the ExamPaper parser.
                WrongQuestionLableEntity mWrongQuestionLableEntity = JsonUtils.fromJson(response.toString(), WrongQuestionLableEntity.class);
                view.showWrongQuestionLabel(mWrongQuestionLableEntity);

            }
        });

    }


    /**
     * 提交结果
     *
     * @param answerList 答案数据集合
     */
    @Override
    public void submitAndLoadResult(List<ExamAnswerEntity> answerList, int recordId, String type) {
        if (view == null) {
            return;
        }
        // Uses the ordinary loading view, unlike submitExerciseAnswers, which shows the robot
        // dialog.
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        // The endpoint depends on type through getSubmitPath; an unmatched or null type goes to
        // the homework submit path.
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + getSubmitPath(type));
        postBuilder.putInt("recordId", recordId);
        postBuilder.putInt("studentId", studentId);
        // Answers are serialized with toJsonArray here, whereas submitExerciseAnswers uses
        // toDetailJsonArray. No device info is added to this request.
        postBuilder.putValue("answerList", ExamAnswerEntity.toJsonArray(answerList));
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error toast needs only the context, so it is shown even when the view is
                // null; only hideLoading is guarded.
                super.onError(call, e, id);
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // The reply is mapped onto IntelliPushResultEntity and passed to
                // showIntelliPushResult, without any check of rs.
                IntelliPushResultEntity mIntelliPushResultEntity = JsonUtils.fromJson(response.toString(), IntelliPushResultEntity.class);
                view.showIntelliPushResult(mIntelliPushResultEntity);
            }
        });
    }

    /**
     * @param answerList
     * @param recordId
     * @param type       交卷类型
     */
    @Override
    public void submitExerciseAnswers(List<ExamAnswerEntity> answerList, int recordId, String type) {
        //显示提交加载Dialog
        if (view == null) {
            return;
        }
        // The robot dialog stands in for the loading view during submission. Each branch below
        // that handles an outcome dismisses it.
        view.showAiRobotDialog();
        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both context and view must be present, because the error path shows a toast and
                // also dismisses the dialog.
                if (view == null || context == null) {
                    return;
                }
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                view.dismissAiRobotDialog();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (context == null || view == null) {
                    return;
                }
                if (response == null) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                    view.dismissAiRobotDialog();
                    return;
                }
                // optString returns an empty string when rs is absent, which leads to the else
                // branch: the dialog is dismissed with no toast.
                String rs = response.optString("rs");
                if (!TextUtils.isEmpty(rs)) {

                    // Success dismisses the dialog before navigating, so it is not left over the
                    // result screen.
                    if (rs.equals("1")) { // 提交成功
                        view.dismissAiRobotDialog();
                        view.navigateToResult();
                        return;

                    }
                    // rs "0" means the server rejected the submission. The user gets the generic
                    // retry toast and stays on the paper.
                    if (rs.equals("0")) {  // 提交失败
                        ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                        view.dismissAiRobotDialog();
                        return;
                    }
                    // rs "-1" means the answers were already submitted. Only a toast and dismissal
                    // follow; there is no navigation.
                    if (rs.equals("-1")) { // 已提交过
                        ToastUtils.showShort(context, "您已提交过答案");
                        view.dismissAiRobotDialog();
                        return;
                    }
                } else {
                    view.dismissAiRobotDialog();
                }

            }

        };
        // The request is built after the callback is defined and always carries studentId,
        // recordId and the detailed answer array.
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + getSubmitPath(type));
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("recordId", recordId);
        // toDetailJsonArray is used for this submission, unlike toJsonArray in
        // submitAndLoadResult.
        postBuilder.putValue("answerList", ExamAnswerEntity.toDetailJsonArray(answerList));
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(callback);
    }

    /**
     * 加载试卷的解析，展示。
     *
     * @param recordId
     */
    @Override
    public void loadQuestionAnalysis(int recordId, String exerciseType) {
        // Analysis loading also requires a context, because device info is added to the request.
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        view.showLoading();

        PostBuilder postBuilder = RequestFactory.newPost();
        // The path comes from getAnalysisPath. For example, "CHAPTER_EXERCISE" selects the chapter
        // analysis endpoint, and an unlisted type such as "REAL_EXAM" uses the common analysis
        // path.
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + getAnalysisPath(exerciseType));
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("recordId", recordId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The callback checks context as well as view, matching the guard at the start of
                // the method.
                if (context == null || view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (context == null || view == null) {
                    return;
                }
                view.hideLoading();

                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                // The analysis reply goes through the same ExamPaper parser and showPaper as a
                // fresh paper; it does not use a separate view method.
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        });
    }

    /**
     * Fetches the question list of one wrong-question push. No device info is added to this
     * request.
     */
    @Override
    public void loadWrongQuestionPushQuestions(int wrongQuestionPushId) {
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/wrongQuestionPushExercise/getWrongQuestionPushQuestions");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("wrongQuestionPushId", wrongQuestionPushId);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();

                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                // The body is parsed whole into an ExamPaper, like the other JsonObjectCallback
                // loaders.
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        });
    }

    /**
     * Maps an exercise type string to its submit endpoint by exact, case-sensitive comparison.
     * "MISTAKE_EXERCISE" and "COLLECTION_EXERCISE" share one path. A null or unrecognized type,
     * for example "HOMEWORK" or "real_exam", falls through to the homework submit path.
     */
    private String getSubmitPath(String type) {
        if ("REAL_EXAM".equals(type)) {
            return "/realExamExercise/submitRealExamExercise";
        } else if ("MODEL_EXAM".equals(type)) {
            return "/mockExamination/submitMockExamination";
        } else if ("INTELLIGENT_EXERCISE".equals(type)) { //智能练习
            return "/intelligentExercise/submitIntelligentExercise";
        } else if ("CHAPTER_EXERCISE".equals(type)) {  //章节练习提交
            return "/chapterExerciseDeluxe/chapterExerciseSubmit";
        } else if ("QUESTION_GROUP_HOMEWORK".equals(type)) { // 套题练习提交
            return "/groupExercise/submitGroupExercise";
        } else if ("MISTAKE_EXERCISE".equals(type) || "COLLECTION_EXERCISE".equals(type)) { // 错题、收藏练习提交
            return "/questionCollection/questionCollectionExerciseSubmit";
        } else if ("QUESTION_GROUP_MISTAKE_HOMEWORK".equals(type)) { // 错题推送练习提交
            return "/wrongQuestionPushExercise/wrongQuestionPushSubmit";
        } else if ("QUESTION_INTELLIGENT_PUSH".equals(type)) { // 智能推题
            return "/intelligentPushing/submitAnswer";
        } else if ("QUESTION_STUDY_ANALYSIS".equals(type)) { // 学习分析练习提交
            return "/studyAnalysisExercise/studyAnalysisSubmit";
        } else {
            return "/homework/submitHomework";
        }
    }

    /**
     * Only three types have their own analysis endpoint. Every other type, and null, uses the
     * common analysis path.
     */
    private String getAnalysisPath(String type) {
        if ("CHAPTER_EXERCISE".equals(type)) {
            return "/chapterExerciseDeluxe/getChapterExerciseAnalysis";
        } else if ("QUESTION_GROUP_MISTAKE_HOMEWORK".equals(type)) {
            return "/wrongQuestionPushExercise/getWrongQuestionPushAnalysis";
        } else if ("QUESTION_EXAM_PK".equals(type)) {  //PK题目解析
            return "/pkExercise/getPkExerciseQuestionAnalysisAndStuAnswer";
        }
        return "/common/getQuestionAnalysisAndStuAnswerByRecordId";
    }

    public void removeFromCollection(final String type, int questionId, final int num) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/removeFromQuestionCollection");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putValue("type", type);
        postBuilder.putInt("questionId", questionId);
        postBuilder.addDeviceInfo(context);
        // onError needs only the context, because its sole effect is a toast.
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (context == null) {
                    return;
                }
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (context == null) {
                    return;
                }
                if (response == null) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                    return;
                }
                String rs = response.optString("rs");
                // An empty or "0" rs counts as failure and shows the generic retry toast.
                if (TextUtils.isEmpty(rs) || rs.equals("0")) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                    return;
                }
                // Only rs "1" counts as success. Any other non-empty value, such as "-1", falls
                // through with no feedback.
                if ("1".equals(rs)) {
                    // type is compared with equals on the instance, so type must be non-null once
                    // a success reply arrives.
                    if (type.equals("WRONG")) {
                        ToastUtils.showShort(context, "已移除错题");
                    } else if (type.equals("FAVORITE")) {
                        ToastUtils.showShort(context, "已取消收藏");
                    } else if (type.equals("ALL")) {
                        ToastUtils.showShort(context, "移除成功");
                    }
                    // For "ALL", the view gets the caller's num through showQuestionCount. Every
                    // other type, including one that matched no toast above, calls
                    // setSubmitEnabled(false).
                    if (type.equals("ALL")) {
                        view.showQuestionCount(num);
                    } else {
                        view.setSubmitEnabled(false);
                    }
                }

            }
        });
    }

    @Override
    public void loadNewQuizPaper(String paperCode, int teachUnitId) {
        // Unlike most loaders, a null view only skips showLoading; the request is still sent.
        if (view != null) {
            view.showLoading();
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/homework/queryNewQuizContentByCondition");
        // paperCode must be a decimal integer string. Integer.parseInt throws
        // NumberFormatException for text such as "A1" or for null, and it does so before any
        // request is built.
        postBuilder.putInt("paperId", Integer.parseInt(paperCode));
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("teachUnitId", teachUnitId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The error path checks context too, while onResponse below checks only the view.
                if (context == null || view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {

                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);

            }
        });
    }

    @Override
    public void loadStudyAnalysisQuestions(int studyAnalysisId) {
        // Study analysis questions are keyed by studyAnalysisId. Like the wrong-question push
        // loader, this request carries no device info.
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyAnalysisExercise/getStudyAnalysisQuestions");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("studyAnalysisId", studyAnalysisId);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                // The reply is parsed into an ExamPaper and shown as a fresh paper.
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        });
    }

    /**
     * Adds a question to favourites. No loading view is shown; all feedback is through toasts and
     * setSubmitEnabled.
     */
    @Override
    public void addToFavorites(int questionId) {
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/addToFavoriteQuestionCollection");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("questionId", questionId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // onError checks only context, because it just shows a toast.
                if (context == null) {
                    return;
                }
                ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (context == null || view == null) {
                    return;
                }
                if (response == null) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                    return;
                }
                String rs = response.optString("rs");
                // The same rs rules as removeFromCollection apply: empty or "0" is failure, "1" is
                // success, anything else is ignored.
                if (TextUtils.isEmpty(rs) || rs.equals("0")) {
                    ToastUtils.showShort(context, "好像出了点问题，请重新试下~");
                    return;
                }
                if (rs.equals("1")) {
                    ToastUtils.showShort(context, "收藏成功");
                    // A successful add calls setSubmitEnabled(true), the opposite of the false set
                    // after a non-"ALL" removal.
                    view.setSubmitEnabled(true);
                }
            }
        });
    }

    /**
     * Loads the exam-point labels for a study analysis and maps the reply onto
     * ExamPointLabelEntity through JsonUtils.
     */
    @Override
    public void loadStudyAnalysisLabels(int studyAnalysisId) {
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/studyAnalysisExercise/getStudyAnalysisLabels");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("studyAnalysisId", studyAnalysisId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPointLabelEntity mExamPointLabelEntity = JsonUtils.fromJson(response.toString(), ExamPointLabelEntity.class);
                view.showExamPointLabel(mExamPointLabelEntity);
            }
        });

    }

    /**
     * Fetches one page of collected questions under a knowledge node. Results go to
     * loadMoreQuestions, so the view receives them as an additional page, not a replacement paper.
     */
    @Override
    public void queryQuestionCollectionByNode(int ordDetailId, int subjectId, int lastLevelNodeId, int collectionType, int pageSize, int pagestart) {
        if (view == null) {
            return;
        }
        view.showLoading();
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionByNode");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("ordDetailId", ordDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("lastLevelNodeId", lastLevelNodeId);
        postBuilder.putInt("collectionType", collectionType);
        postBuilder.putInt("pageSize", pageSize);
        // The pagestart parameter is sent under the key pageStart.
        postBuilder.putInt("pageStart", pagestart);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // onResponse requires a context as well as a view, while onError checks only the
                // view.
                if (context == null || view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.loadMoreQuestions(examPaper);
            }
        });
    }

    /**
     * Chains page requests: each response triggers the next page until maxAppendCount runs out.
     * Traced with pageStart 0, pageSize 20 and maxAppendCount 2, where each page returns 20
     * questions: requests go out at 0, then 20 with 1 left, then 40 with 0 left, after which the
     * chain stops. That is at most maxAppendCount + 1 requests.
     */
    public void queryQuestionCollectionPaged(final int ordDetailId, final int subjectId,
                                             final int lastLevelNodeId, final int collectionType,
                                             final int pageSize, final int pageStart, final int maxAppendCount) {
        // A null view skips showLoading, but the first request is still sent.
        if (view != null) {
            view.showLoading();
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionByNode");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("ordDetailId", ordDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("lastLevelNodeId", lastLevelNodeId);
        postBuilder.putInt("collectionType", collectionType);
        postBuilder.putInt("pageSize", pageSize);
        postBuilder.putInt("pageStart", pageStart);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view != null) {
                    view.hideLoading();
                    view.setLoading(true);
                }
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                // A null parse result ends the chain after setLoading(true), so no further pages
                // are requested.
                if (examPaper == null) {
                    view.setLoading(true);
                    return;
                }
                // Each page is appended through loadMoreQuestions before the next request goes
                // out, so pages reach the view in request order.
                view.loadMoreQuestions(examPaper);

                // 剩余次数用完就不再请求
                int moreCount = maxAppendCount;
                // A count below 1 stops the chain. An initial maxAppendCount of 0 therefore yields
                // exactly one request.
                if (moreCount < 1) {
                    return;
                }
                // 获取下一页数据
                int lastIndex = pageStart + examPaper.getQuestionList().size();
                queryQuestionCollectionPaged(ordDetailId, subjectId,
                        lastLevelNodeId, collectionType, pageSize, lastIndex, moreCount - 1);
            }
        });
    }

    /**
     * Same paging keys as the node query, but it has no lastLevelNodeId and requests the by-time
     * endpoint. A null view only skips showLoading.
     */
    @Override
    public void queryQuestionCollectionByTime(int ordDetailId, int subjectId, int collectionType, int pageSize, int pagestart) {
        if (view != null) {
            view.showLoading();
        }
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/queryQuestionCollectionByTime");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("ordDetailId", ordDetailId);
        postBuilder.putInt("subjectId", subjectId);
        postBuilder.putInt("collectionType", collectionType);
        postBuilder.putInt("pageSize", pageSize);
        postBuilder.putInt("pageStart", pagestart);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }
                // Parsing is delegated to parseCollectionResult, which appends the page through
                // loadMoreQuestions.
                parseCollectionResult(response);
            }
        });
    }

    /**
     * Public, so it can also take a reply obtained elsewhere. A null response returns before
     * logging, and a null view returns after logging.
     */
    public void parseCollectionResult(JSONObject response) {
        if (response == null) {
            return;
        }
        Log.e("dev_user", "" + response.toString());
        if (view == null) {
            return;
        }
        view.hideLoading();
        // A null ExamPaper is dropped silently, with no setLoading call, unlike the paged query.
        ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
        if (examPaper == null) {
            return;
        }
        view.loadMoreQuestions(examPaper);
    }

    // 练习题列表资源
    @Override
    public void loadKnowledgeNodeQuestions(int lastLevelNodeId, int resetFlag) {
        // 显示加载中的视图
        if (view == null) {
            return;
        }
        view.showLoading();
        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                // A missing rs defaults to 0 and is treated as failure, so only a non-zero rs with
                // a resultMessage shows the paper.
                int rs = response.optInt("rs", 0);
                if (rs == 0) {
                    view.setLoading(true);
                    return;
                }

                // The paper sits inside resultMessage, so a successful rs without that object
                // still counts as failure.
                JSONObject resultMsg = response.optJSONObject("resultMessage");
                if (resultMsg == null) {
                    view.setLoading(true);
                    return;
                }

                ExamPaper examPaper = ExamPaper.Companion.fromJson(resultMsg);
                view.showPaper(examPaper);
            }
        };

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/chapterExerciseDeluxe/getKnowledgeNodeQuestions");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("lastLevelNodeId", lastLevelNodeId);
        // 重新练习
        postBuilder.putInt("resetFlag", resetFlag);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(callback);
    }

    // 模拟考试
    @Override
    public void loadMockExamPaper(String paperCode, int recordId) {
        if (view == null) {
            return;
        }
        view.showLoading();
        // Shared by the three mock-exam request variants below.
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();

                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        };
        //只有记录id
        if (TextUtils.isEmpty(paperCode) && recordId != -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/mockExamination/queryMockExaminationPaperContent");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putInt("recordId", recordId);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
            return;
        }
        //只有试卷编码
        if (!TextUtils.isEmpty(paperCode) && recordId == -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/mockExamination/queryMockExaminationPaperContent");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putValue("paperCode", paperCode);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
            return;
        }
        //试卷编码和记录id都有
        if (!TextUtils.isEmpty(paperCode) && recordId != -1) {
            PostBuilder postBuilder = RequestFactory.newPost();
            postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/mockExamination/queryMockExaminationPaperContent");
            postBuilder.putInt("studentId", studentId);
            postBuilder.putValue("paperCode", paperCode);
            postBuilder.putInt("recordId", recordId);
            postBuilder.addDeviceInfo(context);
            postBuilder.build().enqueue(callback);
            return;
        }
    }

    //加载收藏错题列表
    @Override
    public void loadCollectionExerciseList(int questionId, int subjectId, String type, int sequenceType, int lastLevelNodeId) {

        // The collection exercise list is shown as a fresh paper through showPaper, not appended.
        if (view == null) {
            return;
        }
        view.showLoading();
        JsonObjectCallback callback = new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();

                if (response == null) {
                    view.setLoading(true);
                    return;
                }

                ExamPaper examPaper = ExamPaper.Companion.fromJson(response);
                view.showPaper(examPaper);
            }
        };

        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/questionCollection/getQuestionCollectionExerciseQuestionList");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putInt("subjectId", subjectId);
        // type is sent as given, with no mapping.
        postBuilder.putValue("type", type);
        postBuilder.putInt("sequenceType", sequenceType);
        // lastLevelNodeId is sent under the key ordDetailId.
        postBuilder.putInt("ordDetailId", lastLevelNodeId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(callback);
    }


    // 套题练习
    // 主要获取题目
    @Override
    public void loadGroupPaper(String paperCode, int roundId, String caseId) {
        // Set-exercise fetch. The raw reply's rs decides between showing the paper, going to
        // results, or failing.
        if (view == null) {
            return;
        }
        view.showLoading();
        RawJsonObjectCallback callback = new RawJsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.setLoading(true);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // A null reply only hides loading. Unlike the other loaders, no setLoading call
                // follows.
                if (response == null) {
                    return;
                }

                // rs is compared as a string. "-2" calls setLoading(false), "0" calls
                // setLoading(true), and any other value, including a missing rs, goes on to read
                // resultMessage.
                String rs = response.optString("rs");
                if ("-2".equals(rs)) {
                    view.setLoading(false);
                    return;
                }
                if ("0".equals(rs)) {
                    view.setLoading(true);
                    return;
                }
                JSONObject jsonObject = response.optJSONObject("resultMessage");
                if (jsonObject == null) {
                    view.setLoading(true);
                    return;
                }
                ExamPaper examPaper = ExamPaper.Companion.fromJson(jsonObject);
                // "-1" means the set was already submitted: paper info is applied before
                // navigating to the result. Every other remaining rs shows the paper.
                if ("-1".equals(rs)) { //已提交
                    view.applyPaperInfo(examPaper);
                    view.navigateToResult();
                } else {
                    view.showPaper(examPaper);
                }
            }
        };
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ServerConfig.getExerciseTikuUrl() + "/groupExercise/queryPaperContentByCondition");
        postBuilder.putInt("studentId", studentId);
        postBuilder.putValue("paperCode", paperCode);
        postBuilder.putInt("roundId", roundId);
        // caseId is sent under the key groupId.
        postBuilder.putValue("groupId", caseId);
        postBuilder.addDeviceInfo(context);
        postBuilder.build().enqueue(callback);
    }
}
