/*
 * Loads pages of a user's dynamics through a DynamicRepository and turns each result into list and
 * footer calls on a UserProfileView. refresh replaces the shown list and loadMore appends to it.
 * Both set the footer to loading before the request. An empty page that is not the last makes
 * either one request again through loadMore. After detach clears the view, late callbacks return
 * without touching it. refresh and loadMore call the view before anything else, so they must be
 * called only while a view is attached.
 */
package com.app.bbs.user.profile;

import android.content.Context;

import com.app.core.greendao.entity.MyDynamicEntity;

import java.util.List;

public class DynamicListPresenter implements DynamicPresenter {
  private DynamicRepository repository;
  private UserProfileView view;

  public DynamicListPresenter(Context context, UserProfileView view) {
    this.view = view;
    // The repository is always the remote source, which keeps its own page counter from one call
    // to the next.
    repository = new DynamicRemoteDataSource(context);
  }

  @Override public void loadMore(final int friendId, final int pageSize) {
    view.showFooterLoading();
    repository.loadDynamics(friendId, pageSize, new ListCallback<List<MyDynamicEntity>>() {

      @Override public void onLoaded(List<MyDynamicEntity> result, boolean isEnd) {
        if (view == null) {
          return;
        }
        if (result.size() != 0) {
          view.appendDynamics(result);
          if (isEnd) {
            view.showNoMore();
          } else {
            view.hideFooter();
          }
        } else {
          // Empty page that is not the last: nothing is appended, the next page is requested at
          // once, and the footer stays in its loading state.
          if (isEnd) {
            view.showNoMore();
          } else {
            loadMore(friendId, pageSize);
          }
        }
      }

      @Override public void onError(Exception e) {
        if (view != null) {
          // false tells the view that its retry should call loadMore rather than refresh.
          view.showLoadError(false);
          view.showNetworkError();
        }
      }
    });
  }

  @Override public void detach() {
    view = null;
  }

  @Override public void refresh(final int friendId, final int pageSize) {
    view.showFooterLoading();
    repository.loadDynamics(friendId, pageSize, new ListCallback<List<MyDynamicEntity>>() {

      @Override public void onLoaded(List<MyDynamicEntity> result, boolean isEnd) {
        if (view == null) {
          return;
        }

        // Empty and final means nothing exists. Empty but not final clears the shown list and
        // falls through to loadMore, whose results are appended.
        if ((result.size() == 0) && isEnd) {
          view.showEmpty();
        } else if (result.size() != 0) {
          view.showDynamics(result);
          if (!isEnd) {
            view.hideFooter();
          } else {
            view.showNoMore();
          }
        } else {
          view.showDynamics(result);
          loadMore(friendId, pageSize);
        }
      }

      @Override public void onError(Exception e) {
        if (view != null) {
          // true makes the view's retry run refresh again.
          view.showLoadError(true);
          view.showNetworkError();
        }
      }
    });
  }

  @Override public void praise(int relId, int isPraising, final ResultCallback<Integer> callback) {
    repository.praiseDynamic(relId, isPraising, new ResultCallback<Integer>() {
      @Override public void onSuccess(Integer result) {
        // The caller's callback is reached only while a view is attached. After detach the result
        // and any error are dropped.
        if (view != null) {
          callback.onSuccess(result);
        }
      }

      @Override public void onError(Exception e) {
        if (view != null) {
          callback.onError(e);
        }
      }
    });
  }
}
