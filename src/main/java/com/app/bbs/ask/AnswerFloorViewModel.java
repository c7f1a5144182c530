/*
 * Holds the bindable state of one answer comment "floor" and its replies, and passes user actions
 * to an AnswerFloorRequest built around this view model. Setting commentId to a new value calls
 * getComments, which asks the request for the next page. handleList, onDeleteDone and
 * onSubmitReplyDone fold results back into jsonList, which the lazily created AnswerFloorAdapter
 * shows by reference, so each change to the list is followed by a notify call. Fields such as
 * delete, goBack, showDeleteDialog and showOrHideKeyboard are only set here, as signals for
 * whatever observes them.
 */
package com.app.bbs.ask;

import android.content.Context;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.BbsNavigator;
import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerFloorViewModel implements IViewModel {

    public final ObservableInt footerState = new ObservableInt();
    public final ObservableBoolean isLoading = new ObservableBoolean();

    public final ObservableInt commentId = new ObservableInt();
    public final ObservableInt questionId = new ObservableInt();
    public final ObservableInt answerId = new ObservableInt();
    public final ObservableInt userId = new ObservableInt();
    public final ObservableField<String> userNickname = new ObservableField<>();

    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> floorContent = new ObservableField<>();
    public final ObservableInt answerReplyCount = new ObservableInt();
    public final ObservableBoolean isPraise = new ObservableBoolean();
    public final ObservableInt praiseCount = new ObservableInt();
    public final ObservableBoolean showPraise = new ObservableBoolean();
    public final ObservableField<String> content = new ObservableField<>();

    public final ObservableField<String> hint = new ObservableField<>();
    private Context context;
    private AnswerFloorRequest model;

    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> modifyTime = new ObservableField<>();
    public final ObservableBoolean showStubEmoji = new ObservableBoolean();

    public final ObservableField<AnswerFloorAdapter> adapter = new ObservableField<>();
    public final ObservableField<JSONObject> delete = new ObservableField<>();

    public final ObservableBoolean showOriginQuestion = new ObservableBoolean(false);

    /**
     * The adapter receives this same list through setItems, so clearing or removing here changes
     * what it shows directly.
     */
    private List<JSONObject> jsonList = new ArrayList<>();
    /**
     * Target of the next reply. onReplyClick fills it and submitReply sends it. replyComment and
     * onSubmitReplyDone reset it to zero, the state used when no particular reply is targeted.
     */
    public int replyToReplyId = 0;

    public int replyToUserId = 0;
    public final ObservableInt showOrHideKeyboard = new ObservableInt();

    public final ObservableBoolean isKeyboardShow = new ObservableBoolean();

    public final ObservableBoolean showEmojiAfterKeyboard = new ObservableBoolean();

    public final ObservableBoolean refreshComplte = new ObservableBoolean(false);

    public AnswerFloorViewModel(Context context) {
        this.context = context;
        model = new AnswerFloorRequest(this);
        // ObservableInt only notifies when the value actually changes, so setting the same comment
        // id again does not reload.
        commentId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getComments();
            }
        });
    }

    public void clearList() {
        if (jsonList != null) {
            jsonList.clear();
        }
        // The adapter stays null until the first handleList call, so this guard covers a clear
        // before any data has arrived.
        if (adapter.get() != null)
            adapter.get().notifyDataSetChanged();
    }

    public final ObservableBoolean showDeleteDialog = new ObservableBoolean(false);

    public void deleteComment(View view) {
        showDeleteDialog.set(true);
    }

    public void deleteJson(JSONObject data) {
        if (data == null) {
            return;
        }
        model.deleteReply(context, data);
    }

    public void getComments() {
        model.loadNextPage(context);
    }

    /**
     * Builds a fresh field from the current createTime on each call. The returned field is not
     * linked to later changes of createTime.
     */
    public ObservableField<String> getCreateTime() {
        return new ObservableField<String>(TimeUtils.formatTimeAgo(createTime.get()));
    }

    public ObservableField<String> getModifyTime() {
        return new ObservableField<String>(TimeUtils.formatTimeAgo(modifyTime.get()));
    }

    public final ObservableBoolean goBack = new ObservableBoolean(false);

    public void goBack(View view) {
        goBack.set(true);
    }

    /**
     * Appends every parsable entry to jsonList and silently skips entries that fail to read as
     * objects. The first call creates the adapter over jsonList and registers the reply listener.
     * Later calls only notify it, because it already holds the list.
     */
    void handleList(JSONArray resultList) {
        if (resultList == null) {
            return;
        }

        int len = resultList.length();
        for (int i = 0; i < len; i++) {
            try {
                JSONObject json = resultList.getJSONObject(i);
                if (json != null) {
                    jsonList.add(json);
                }
            } catch (JSONException ignored) {
            }
        }

        if (adapter.get() == null) {
            adapter.set(new AnswerFloorAdapter(context));
            adapter.get().setItems(jsonList);
            adapter.get().setReplyListener(new AnswerFeedBackItemView.AnswerReplyListener() {
                @Override
                public void onSelfReplyClick(JSONObject json) {
                    // Resetting to null first forces a change, so tapping the same reply twice
                    // still notifies the delete observer; ObservableField ignores a set to the
                    // same object.
                    delete.set(null);
                    delete.set(json);
                }

                @Override
                public void onReplyClick(String nikeName, JSONObject json) {
                    hint.set("回复" + nikeName + ":");
                    // Each id is read in its own try, so a missing replyId does not stop userId
                    // from being taken. A missing key leaves the previous value in place.
                    try {
                        replyToReplyId = json.getInt("replyId");
                    } catch (JSONException ignored) {
                    }
                    try {
                        replyToUserId = json.getInt("userId");
                    } catch (JSONException ignored) {
                    }
                }
            });
        } else {
            adapter.get().notifyDataSetChanged();
        }
    }

    public void intentPraiseAnswer(View view) {
        // Asks for the opposite of the current praise state, so the same button both praises and
        // cancels.
        model.praiseFloor(context, commentId.get(), !isPraise.get());
    }

    public void intentUser(View view) {
        RouteNavigator.openUserProfile(userId.get());
    }

    public void jump2OriginalQuestion(View view) {
        BbsNavigator.openQuestionDetail(questionId.get());
    }

    public void onDeleteDone(JSONObject data) {
        if (data == null) {
            return;
        }
        if (jsonList == null) {
            return;
        }
        // JSONObject does not override equals, so only the very object held in jsonList is
        // removed.
        jsonList.remove(data);
        adapter.get().notifyDataSetChanged();
    }

    public void onSubmitReplyDone() {
        showOrHideKeyboard.set(2);
        hint.set("");
        content.set("");
        replyToReplyId = 0;
        replyToUserId = 0;
        // Clearing and reloading, rather than inserting locally, shows the new reply in its
        // server-side position.
        refresh();
    }


    public void refresh() {
        // The list is emptied before the request so the reloaded first page is not appended to
        // stale replies.
        clearList();
        model.refresh(context);
    }

    public void replyComment(View view) {
        hint.set("");
        replyToReplyId = 0;
        replyToUserId = 0;
    }

    /**
     * Three cases. If the emoji stub is open, close it and post 1 to showOrHideKeyboard. If the
     * keyboard is up, mark showEmojiAfterKeyboard and post 2. Otherwise open the stub at once.
     */
    public void showEmoji(View view) {
        if (showStubEmoji.get()) {
            showStubEmoji.set(false);
            showOrHideKeyboard.set(1);
        } else {
            if (isKeyboardShow.get()) {
                showEmojiAfterKeyboard.set(true);
                showOrHideKeyboard.set(2);
            } else {
                showStubEmoji.set(true);
            }
        }
    }

    public void submitReply(View view) {
        if (content.get() == null) {
            return;
        }
        // Length counts UTF-16 units. For a 520-unit text, the toast reports 20 over the 500 limit
        // and nothing is sent.
        int len = content.get().length();
        if (len > 500) {
            ToastUtils.showShort(context, "输入内容已超过上限，超" + (len - 500) + "字");
            return;
        }
        if (DensityUtils.containsEmoji(content.get())) {
            ToastUtils.showShort(context, "暂不支持发送emoji表情哦");
            return;
        }
        // With replyToReplyId and replyToUserId still zero, the reply goes to the comment itself,
        // as set up by replyComment.
        model.submitReply(context, questionId.get(), answerId.get(), commentId.get(), replyToReplyId, replyToUserId, content.get());
    }

    public void deleteComment() {
        model.deleteComment(context, commentId.get());
    }
}
