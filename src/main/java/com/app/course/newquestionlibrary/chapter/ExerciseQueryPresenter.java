/*
 * Issues the exercise queries for one subject (mock exams, past papers, chapter node trees and the
 * next node to practise) and hands the parsed entities to an ExerciseQueryView. The two paper
 * queries share pageNo and pageSize: each request sends the current values, the reply overwrites
 * them, and pageNo advances only while more pages remain, so repeated calls walk the list page by
 * page. pageNo is public, so a caller can set it back to 1 before starting over. Four of the five
 * queries toggle the loading indicator and report failures through onFailed, and several treat a
 * null reply as onSuccess.
 */
package com.app.course.newquestionlibrary.chapter;

import com.app.core.net.ServerConfig;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.JsonUtils;
import com.app.course.entity.ChapterEntity;
import com.app.course.entity.ChapterLastExerciseEntity;
import com.app.course.entity.NodeEntity;
import com.app.course.entity.RealExamEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExerciseQueryPresenter {
    private ExerciseQueryView view;
    /**
     * Starts at 20 but is replaced by each paged reply's pageSize, so later requests ask for the
     * page size the server last reported.
     */
    private int pageSize = 20;
    /**
     * Next page to request; shared by queryMockExams and queryRealExamPapers and advanced in their
     * reply handlers.
     */
    public int pageNo = 1;

    public ExerciseQueryPresenter(ExerciseQueryView view) {
        this.view = view;
    }

    /**
     * Requests one page of mock exams; the reply uses the same paperList layout as past papers and
     * is shown through showRealExams.
     */
    public void queryMockExams(int userId, int packageId, int subjectId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/mockExamination/queryMockExamination");
        builder.putInt("studentId", userId);
        builder.putInt("ordDetailId", packageId);
        builder.putInt("subjectId", subjectId);
        builder.putInt("pageSize", pageSize);
        builder.putInt("pageNo", pageNo);

        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "queryRealExam onError: " + e.getMessage();
                hideLoading();
                notifyFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryRealExam onResponse: " + response;
                hideLoading();
                // A null reply calls onSuccess with no list, so the view gets no error for it.
                if (response == null) {
                    notifySuccess();
                    return;
                }
                // total, pageSize and pageNo all come from the reply; optInt yields 0 for any
                // missing key.
                int total = response.optInt("total");
                pageSize = response.optInt("pageSize");
                pageNo = response.optInt("pageNo");
                JSONArray array = response.optJSONArray("paperList");
                List<RealExamEntity> examEntities = RealExamEntity.parseJSONArray(array);
                if (view != null) {
                    view.showRealExams(total, examEntities);
                    // Example: pageNo 2, pageSize 20 and total 45 give 40 < 45, so pageNo becomes
                    // 3 for the next call. With pageNo 3, 60 >= 45 triggers onLastPage and pageNo
                    // stays 3. The counter moves only while a view is attached.
                    if ((pageNo) * pageSize >= total) {
                        view.onLastPage();
                        return;
                    } else {
                        pageNo++;
                    }
                }
            }
        });
    }

    /**
     * Same paging flow as queryMockExams against the past-paper endpoint, sharing the same pageNo
     * and pageSize fields, so mixing the two lists needs a reset in between.
     */
    public void queryRealExamPapers(int studentId, int ordDetailId, int subjectId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/realExamExercise/queryRealExamPapersBySubjectId");
        builder.putInt("studentId", studentId);
        builder.putInt("ordDetailId", ordDetailId);
        builder.putInt("subjectId", subjectId);
        builder.putInt("pageSize", pageSize);
        builder.putInt("pageNo", pageNo);
        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "queryRealExam onError: " + e.getMessage();
                hideLoading();
                notifyFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryRealExam onResponse: " + response;
                hideLoading();
                if (response == null) {
                    notifySuccess();
                    return;
                }
                int total = response.optInt("total");
                pageSize = response.optInt("pageSize");
                pageNo = response.optInt("pageNo");
                JSONArray array = response.optJSONArray("paperList");
                List<RealExamEntity> examEntities = RealExamEntity.parseJSONArray(array);
                if (view != null) {
                    view.showRealExams(total, examEntities);
                    if ((pageNo) * pageSize >= total) {
                        view.onLastPage();
                        return;
                    } else {
                        pageNo++;
                    }
                }
            }
        });
    }

    /**
     * Loads the lowest-level nodes under one first-level node and flattens them into one list;
     * subjectId is not sent and is only echoed back to the view.
     */
    public void queryRightExerciseNodes(int studentId, int firstLevelNodeId, int subjectId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/chapterExerciseV3/getSubjectLastLevelNodes");
        builder.putInt("studentId", studentId);
        builder.putInt("firstLevelNodeId", firstLevelNodeId);
        builder.addDeviceInfo(null);

        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "queryRightExerciseNode onError: " + e.getMessage();
                hideLoading();
                notifyFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryRightExerciseNode onResponse: " + response;
                hideLoading();
                // A null reply, or a missing or empty secondLevelNodeList, ends quietly after
                // hiding the loading indicator, with neither onSuccess nor onFailed.
                if (response == null) {
                    return;
                }
                JSONArray array = response.optJSONArray("secondLevelNodeList");
                if (array == null || array.length() == 0) {
                    return;
                }
                List<NodeEntity> entities = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject sub = array.optJSONObject(i);
                    String sequence = sub.optString("secondLevelNodeSequence");
                    String name = sub.optString("secondLevelNodeName");

                    JSONArray subNodes = sub.optJSONArray("lastLevelNodeList");
                    // Each second-level entry's leaves are parsed with one label made of its
                    // sequence and name joined by a full-width colon; for example, sequence 1 and
                    // name Basics give 1：Basics.
                    List<NodeEntity> subList = NodeEntity.parseJSONArray(sequence + "：" + name, subNodes);
                    // Appending in array order keeps the leaves of one second-level entry next to
                    // each other in the flat list.
                    entities.addAll(subList);
                }

                if (view != null) view.showRightExerciseNodes(entities, subjectId);
            }
        });
    }

    /**
     * Loads the subject's first-level chapter nodes together with the total count the server
     * reports for them.
     */
    public void querySubjectFirstLevelNodes(int studentId, int packageId, final int subjectId) {
        showLoading();
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/chapterExerciseV3/getSubjectFirstLevelNodes");
        builder.putInt("studentId", studentId);
        builder.putInt("ordDetailId", packageId);
        builder.putInt("subjectId", subjectId);
        builder.addDeviceInfo(null);

        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "querySubjectExerciseNodes onError: " + e.getMessage();
                hideLoading();
                notifyFailed();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "querySubjectExerciseNodes onResponse: " + response;
                hideLoading();
                if (response == null) {
                    notifySuccess();
                    return;
                }
                int total = response.optInt("total");
                JSONArray chapterArray = response.optJSONArray("firstLevelNodeList");
                List<ChapterEntity> entities = ChapterEntity.parseJSONArray(chapterArray);
                // total is passed on as reported, so a reply without that key shows as 0.
                if (view != null) view.showSubjectNodes(total, entities);
            }
        });
    }

    /**
     * Fetches where the student should continue in this subject; it shows no loading indicator and
     * ignores failures, so the view is called only for a non-null reply.
     */
    public void queryNextExerciseNode(int studentId, int packageId, int subjectId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ServerConfig.getExerciseTikuUrl() + "/chapterExerciseV3/getNextExerciseNode");
        builder.putInt("studentId", studentId);
        builder.putInt("ordDetailId", packageId);
        builder.putInt("subjectId", subjectId);

        builder.build().enqueue(new JsonObjectCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                String log = "queryLastExerciseRecord onError: " + e.getMessage();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                String log = "queryLastExerciseRecord onResponse: " + response;
                if (response == null) {
                    return;
                }
                // The whole reply object is mapped onto ChapterLastExerciseEntity by JsonUtils,
                // not read field by field.
                ChapterLastExerciseEntity entity = JsonUtils.fromJson(response.toString(), ChapterLastExerciseEntity.class);
                if (view != null) view.showLastExercise(entity);
            }
        });
    }

    private void showLoading() {
        if (view != null) view.showLoading();
    }

    private void hideLoading() {
        if (view != null) view.hideLoading();
    }

    private void notifyFailed() {
        if (view != null) view.onFailed();
    }

    private void notifySuccess() {
        if (view != null) view.onSuccess();
    }

    /**
     * Callbacks the presenter drives; each one is invoked only while the view reference is
     * non-null.
     */
    public interface ExerciseQueryView {

        void showLoading();

        void hideLoading();

        void showRealExams(int total, List<RealExamEntity> entities);

        void showSubjectNodes(int total, List<ChapterEntity> entities);

        void showRightExerciseNodes(List<NodeEntity> nodes, int subjectId);

        void showLastExercise(ChapterLastExerciseEntity entity);

        /**
         * Raised by the paged queries once pageNo times pageSize reaches total.
         */
        void onLastPage();

        /**
         * Raised after a request fails, following hideLoading.
         */
        void onFailed();

        /**
         * Raised for a null reply from the paged or first-level queries, again after hideLoading.
         */
        void onSuccess();
    }
}
