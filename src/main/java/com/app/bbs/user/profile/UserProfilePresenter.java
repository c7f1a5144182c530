/*
 * Presenter that fetches a user's profile data through a PersonApi client built from the given
 * Context and passes each result to a PersonDetailView. Each public method starts one asynchronous
 * request with a ResultCallback that writes to the view on success or on error. Some error paths
 * give the view zero-filled arrays; others only hide the loading indicator or log. All callbacks
 * share the view reference, which detach sets to null, so every callback checks it first and drops
 * responses that arrive after detach.
 */
package com.app.bbs.user.profile;

import android.content.Context;
import android.util.Log;

import com.app.core.greendao.entity.PersonDetailEntity;

public class UserProfilePresenter implements PostPresenter {
    private PersonApi model;
    private PersonDetailView view;

    /**
     * The API client is created once per presenter from the given Context, and the view is held
     * until detach.
     */
    public UserProfilePresenter(Context context, PersonDetailView view) {
        this.view = view;
        this.model = new PersonApiClient(context);
    }

    @Override
    public void refreshPage(int userId) {
        // showLoading runs here without a null check, so refreshPage must only be called while a
        // view is attached; the error callback is the only path in this method that hides loading.
        view.showLoading();
        model.getTeacherVipStatus(userId, new ResultCallback<int[]>() {
            @Override
            public void onSuccess(int[] vipStatus) {
                if (view != null) {
                    view.showTeacherStatus(vipStatus);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void loadPage(int userId, int targetUserId) {
        model.followUser(userId, targetUserId, new ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer status) {
                if (view == null) return;
                // The relation is shown with the returned status and a second argument fixed at 0;
                // a nonzero status picks the first message and a zero status picks the second.
                view.showRelation(status, 0);
                if (status != 0) {
                    view.showMessage("关注成功");
                } else {
                    view.showMessage("取消关注成功");
                }
            }

            @Override
            public void onError(Exception e) {
                if (view == null) return;
                // Every failure shows the same fixed message, whatever the exception.
                view.showMessage("似乎已断开与互联网的连接");
            }

        });
    }

    @Override
    public void loadPageFor(int counsellorId, int userIdentity, int viewUserId) {
        // Only identity 2 with viewUserId other than 3 fetches the relation together with the chat
        // type; for example (2, 5) goes to loadRelationship, while (2, 3) or (1, 5) fetch the
        // plain relation for counsellorId alone.
        if (userIdentity == 2 && viewUserId != 3) {
            loadRelationship(counsellorId, viewUserId);
        } else {
            loadFollowState(counsellorId);
        }
    }

    @Override
    public void loadPageByEmail(int userID, String email, int orderid) {
        model.getTeacherStats(userID, email, orderid, new ResultCallback<String[]>() {
            @Override
            public void onSuccess(String[] stats) {
                if (view != null) {
                    view.showTeacherStats(stats);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    // On failure the view gets three "0" strings, so it renders the same shape as
                    // on success.
                    String[] stats = new String[]{"0", "0", "0"};
                    view.showTeacherStats(stats);
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void onItemRemoved(int viewUserId) {
        model.getRankInfo(viewUserId, new ResultCallback<String[]>() {
            @Override
            public void onSuccess(String[] rankInfo) {
                if (view != null) {
                    view.showRankInfo(rankInfo);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    // Rank info falls back to four "0" strings on failure, one more than the stats
                    // array above.
                    String[] stats = new String[]{"0", "0", "0", "0"};
                    view.showRankInfo(stats);
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void setLoadingState(int markedUserId, boolean selfFamily) {
        model.getPersonDetail(markedUserId, new ResultCallback<PersonDetailEntity>() {
            @Override
            public void onSuccess(PersonDetailEntity userInfo) {
                if (view != null) {
                    // selfFamily is captured from the method argument and passed through
                    // unchanged.
                    view.showPersonDetail(userInfo, selfFamily);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    // Failures are only logged; the user sees no message.
                    Log.e("UserProfilePresenter", "onFailed: ------" + e.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    private void loadFollowState(int profileUserId) {
        model.getRelation(profileUserId, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (view != null) {
                    view.showRelation(result, 0);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.hideLoading();
                    Log.e("UserProfilePresenter", "onFailed: ------" + e.getMessage());
                }
            }

        });
    }

    private void loadRelationship(int viewUserId, int profileUserId) {
        model.getRelationAndChatType(viewUserId, profileUserId, new ResultCallback<int[]>() {
            @Override
            public void onSuccess(int[] result) {
                if (view != null) {
                    view.hideLoading();
                    // The result is read as a pair, with index 0 as the relation and index 1 as
                    // the second showRelation argument; an array shorter than two would throw
                    // here.
                    view.showRelation(result[0], result[1]);
                }
            }

            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.hideLoading();
                    Log.e("UserProfilePresenter", "onFailed: ------" + e.getMessage());
                }
            }
        });
    }

    @Override
    public void detach() {
        // Setting the view to null turns all pending callbacks into no-ops; the requests
        // themselves keep running.
        view = null;
    }
}
