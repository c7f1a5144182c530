/*
 * Drives the lectures screen. refresh loads everything through LecturesDataLoader, loadMore
 * fetches further history pages, and applyLive signs the user up for a live lecture or cancels the
 * sign-up. The two paging fields are shared by refresh and loadMore through updatePaging, which
 * also switches the view's load-more control. Because of this, loadMore can only ask for a page
 * after an earlier response has recorded a page count. Every result is pushed to the LecturesView
 * given to the constructor.
 */
package com.app.course.ui.free.lectures;

import com.app.core.net.ApiUrls;
import com.app.core.net.ResponsePageWrapper;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JavaBeanCallback;
import com.app.core.net.http.callback.StringResponseCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.ToastUtils;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LecturesPresenterImpl implements LecturesPresenter {
    private LecturesView view;

    /**
     * Both fields start at 1, so loadMore does nothing until a response reports more than one
     * page.
     */
    private int currentPage = 1, totalPages = 1;

    public LecturesPresenterImpl(LecturesView view) {
        this.view = view;
    }

    @Override
    public void loadMore() {
        // Example: after page 1 of 3 this requests pageNo 2. A reply with index 2 and count 3
        // keeps load more on, and the next call fetches page 3, whose reply turns it off.
        if (currentPage < totalPages) {
            PostBuilder builder = RequestFactory.newPost();
            builder.setUrl(ApiUrls.LECTURE_HISTORY_URL);
            builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
            builder.putValue("type", "1");
            builder.putIntString("pageSize", 10);
            builder.putIntString("pageNo", currentPage + 1);
            builder.addDeviceInfo(view.getContext());
            builder.build().execute(new JavaBeanCallback<ResponsePageWrapper<LecturesCourseHistoryEntity>>() {
                @Override
                public void onResponse(ResponsePageWrapper<LecturesCourseHistoryEntity> response, int id) {
                    updatePaging(response);
                    // On error the paging fields stay unchanged, so the next loadMore asks for the
                    // same page again.
                    view.appendHistory(response.getResultList());
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    view.showLoadMoreError();
                }
            });
        }
    }

    @Override
    public void refresh() {
        LecturesDataLoader loader = new LecturesDataLoader();
        loader.loadLectureData(view.getContext(), new LecturesDataLoader.LecturesLoadCallback() {

            @Override
            public void onLoadError(Call call, Exception e, int id) {
                view.showLoadError();
            }

            @Override
            public void onHistoryLoadError(Call call, Exception e, int id) {
                view.showLoadError();
            }

            @Override
            public void onLoadSuccess(List<LecturesMyEntity> myLectures,
                                      List<LecturesCourseLiveEntity> myStudyLiveLectures,
                                      ResponsePageWrapper<LecturesCourseHistoryEntity> historyResponse) {
                boolean empty;
                // The screen counts as empty only when all three sources are empty; a null history
                // wrapper counts as empty history.
                empty = CollectionUtils.isEmpty(myLectures)
                        && CollectionUtils.isEmpty(myStudyLiveLectures)
                        && (historyResponse == null || CollectionUtils.isEmpty(historyResponse.getResultList()));
                if (empty) {
                    view.showEmpty();
                } else {
                    // Live lectures come first, then history rows, in one list of their common
                    // LecturesCourseEntity type; the user's own lectures stay in a separate list.
                    List<LecturesCourseEntity> courseEntityList = new ArrayList<>();
                    courseEntityList.addAll(myStudyLiveLectures);
                    if (historyResponse != null) {
                        // Paging is recorded only on the non-empty path, so after an empty result
                        // the previous page fields remain.
                        updatePaging(historyResponse);
                        courseEntityList.addAll(historyResponse.getResultList());
                    }
                    view.showLectureLists(myLectures, courseEntityList);
                }
            }

            @Override
            public void onLoadComplete() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void applyLive(final LecturesCourseLiveEntity entity, final int applyType) {
        PostBuilder builder = RequestFactory.newPost();
        builder.setUrl(ApiUrls.APPLY_LECTURE_URL);
        builder.putIntString("id", entity.getId());
        builder.putValue("userId", AccountUtils.getUserId(view.getContext()));
        builder.putValue("type", "1");
        builder.putValue("applyType", String.valueOf(applyType));
        builder.addDeviceInfo(view.getContext());
        builder.build().execute(new StringResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Shows a network-error toast for a failed sign-up (1) or a failed cancellation
                // (0); any other applyType shows nothing.
                if (applyType == 1) {
                    ToastUtils.showShort(view.getContext(), "网络错误，报名失败");
                } else if (applyType == 0) {
                    ToastUtils.showShort(view.getContext(), "网络错误，取消报名失败");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The response body is stored as the entity's mlink URL before the view is told,
                // even when applyType is neither 1 nor 0.
                entity.setMlinkUrl(response);
                if (applyType == 1) {
                    view.showApplySuccess(entity);
                } else if (applyType == 0) {
                    view.showCancelSuccess(entity);
                }
            }
        });
    }

    /**
     * Copies the page index and count from a response and enables load more only while the index
     * is below the count; for example, 3 of 3 disables it.
     */
    private void updatePaging(ResponsePageWrapper<?> response) {
        currentPage = response.getPageIndex();
        totalPages = response.getPageCount();
        if (currentPage < totalPages) {
            view.enableLoadMore();
        } else {
            view.disableLoadMore();
        }
    }

    private static final String TAG = "com.app.course.ui.free.lectures.d";
}
