/*
 * Backs one question-and-answer row in a feed. FeedAnswerViewHolder.bind builds a fresh view model
 * for each bind, fills it via parseJson from the question JSON and its nested answer, and
 * registers a callback that shows a +1 or -1 tip whenever showPraise changes. Click handlers open
 * the question, the answer, the answer with comment input, the author profile or the send-answer
 * screen, and they log the action when a page key is set. The entity saved by parseJson is read by
 * the navigation handlers, so parseJson must run before them.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.DrawableIds;
import com.app.bbs.StringResourceIds;
import com.app.bbs.TagSpans;
import com.app.bbs.qa.AnswerDetailActivity;
import com.app.bbs.qa.QuestionDetailActivity;
import com.app.core.BbsNavigator;
import com.app.core.IViewModel;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.AnswerEntity;
import com.app.core.greendao.entity.AskEntity;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.customView.praise.PraiseTipView;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.FeedAdapterAnswerBinding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedAnswerViewModel implements IViewModel {
    public final ObservableInt position = new ObservableInt();

    public final ObservableInt questionId = new ObservableInt();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableInt scores = new ObservableInt();
    public final ObservableInt answerCount = new ObservableInt();

    public final ObservableInt userId = new ObservableInt();
    public final ObservableField<String> userNickname = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> tags = new ObservableField<>();
    public final ObservableInt isVip = new ObservableInt();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> modifyTime = new ObservableField<>();
    public final ObservableField<String> operateTime = new ObservableField<>();
    public final ObservableBoolean isAnswer = new ObservableBoolean();
    public final ObservableInt answerId = new ObservableInt();
    public final ObservableBoolean isEnd = new ObservableBoolean();

    public final ObservableField<AnswerEntity> answer = new ObservableField<>();

    public final ObservableField<String> answerContent = new ObservableField<>();
    public final ObservableInt answerReplyCount = new ObservableInt();
    public final ObservableBoolean isPraise = new ObservableBoolean();
    public final ObservableInt praiseCount = new ObservableInt();
    public final ObservableBoolean showPraise = new ObservableBoolean(false);    //显示 +1 动画

    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<Drawable> gradeDrawable = new ObservableField<>();
    public final ObservableField<String> gradeName = new ObservableField<>();
    public final ObservableInt gradeColor = new ObservableInt();
    public final ObservableField<String> answerUserName = new ObservableField<>();

    /**
     * Set by the holder from its caller's flag, not from the JSON.
     */
    public ObservableBoolean badgeGradeVisible = new ObservableBoolean();
    public ObservableField<JSONArray> medalList = new ObservableField<>();

    public final ObservableInt disCount = new ObservableInt();
    public final ObservableField<String> answerTime = new ObservableField<>();

    private Context context;
    /**
     * Question parsed by parseJson; null until then or when parsing fails.
     */
    private AskEntity entity;
    /**
     * Page key for action logging; a null or empty key turns logging off.
     */
    private String pageKey;

    public FeedAnswerViewModel(Context ctx, String key) {
        context = ctx;
        pageKey = key;
    }

    /**
     * Prefixes the text with a one-character label and a space, draws the label as an answer tag
     * span sized to the view's line height, then appends the text with its emoticons converted to
     * images.
     */
    @BindingAdapter("answerContent")
    public static void setAskContent(TextView v, CharSequence text) {
        Context ctx = v.getContext();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("答 ");
        builder.setSpan(TagSpans.createAnswerSpan(ctx, TagSpans.measureLineHeight(v)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        builder.append(EmoticonHelper.toEmoticonSpannable(v, text));
        v.setText(builder);
    }

    /**
     * A null or empty list gives "", and the short form gives the total count. The long form shows
     * one placeholder per image up to three, so 5 images give three placeholders followed by the
     * count 5, and 2 images give two placeholders.
     */
    public String getImageCount(List<ImageLinkEntity> images, boolean short_) {
        if (null == images || images.size() < 1) {
            return "";
        }
        int count = images.size();
        if (!short_) {
            if (count >= 3) {
                return "[图片][图片][图片] 等"+images.size()+"张";
            } else if (count == 2) {
                return "[图片][图片]";
            }
            return "[图片]";
        }
        return " 共"+count+"图";
    }

    /**
     * Does nothing until parseJson has produced an entity; the log entry is written even when no
     * intent was created.
     */
    public void intentAskDetail(View view) {
        if (null == entity) return;

        Intent intent = QuestionDetailActivity.createIntent(context, entity);
        if (null != intent) {
            context.startActivity(intent);
        }
        if (!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "question", pageKey, questionId.get());
        }
    }

    /**
     * Without an answer the row opens the question instead; otherwise it opens entity.answer, the
     * same object parseJson stored in answer.
     */
    public void intentAnswerDetail(View view) {
        if (null == answer.get()) {
            intentAskDetail(view);
            return;
        }

        Intent intent = AnswerDetailActivity.newIntentFromQuestion(context, entity.answer, false);
        if (null != intent) {
            context.startActivity(intent);
        }
        if (!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "answer", pageKey, answerId.get());
        }
    }

    /**
     * Same fallback as intentAnswerDetail, but opens the answer screen through its comment entry
     * point.
     */
    public void intentAnswerWithKeyboard(View view) {
        if (null == answer.get()) {
            intentAskDetail(view);
            return;
        }

        Intent intent = AnswerDetailActivity.newIntentFromComment(context, entity.answer, false);
        if (null != intent) {
            context.startActivity(intent);
        }
        if (!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "answer comment", pageKey, answerId.get());
        }
    }

    public void intentUser(View v) {
        RouteNavigator.openUserProfile(userId.get());
        if (!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "userinfor", pageKey, userId.get());
        }
    }

    public void intentSendAnswer(View v) {
        BbsNavigator.openSendAnswer(questionId.get());
    }

    public void intentPraise(View v) {
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ApiUrls.praiseAnswerUrl);
        post.putIntString("answerId", answerId.get());
        // The request asks for the opposite of the current state: -1 withdraws a praise and 1 adds
        // one.
        int op = isPraise.get() ? -1 : 1;
        post.putIntString("isPraise", op);
        post.putValue("userId", AccountUtils.getUserId(context));
        post.putValue("channelCode", "CS_APP_ANDROID");
        post.build().execute(new JsonObjectCallback(){

            @Override
            public void onResponse(JSONObject json, int id) {
                // On success the local state flips and the count moves by one; for example,
                // isPraise false with 12 praises becomes true with 13.
                isPraise.set(!isPraise.get());
                int praiseOp = isPraise.get() ? 1 : -1;
                praiseCount.set(praiseCount.get()+praiseOp);
                // ObservableBoolean.set notifies only when the value changes, so when showPraise
                // already equals the new state, notifyChange forces the callback so the tip still
                // appears. Example: an answer loaded as praised has isPraise true and showPraise
                // false; withdrawing sets isPraise to false, equal to showPraise, so notifyChange
                // is used.
                if (showPraise.get() == isPraise.get()) {
                    showPraise.notifyChange();
                } else {
                    showPraise.set(isPraise.get());
                }
            }
        });
        // Logged as soon as the request is sent, whatever its outcome.
        if (!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "answer praise", pageKey, "" + answerId.get());
        }
    }

    /**
     * A null entity leaves every field as it was. Question fields are always filled, but answer
     * fields only when an answer is present, so on a fresh model they stay at their defaults for
     * an unanswered question.
     */
    public void parseJson(JSONObject data) {
        entity = AskEntity.parseJsonObject(data);
        if (null == entity) return;

        questionId.set(entity.questionId);
        this.content.set(entity.content);
        this.scores.set(entity.scores);
        this.imageUrl.set(entity.imageUrl);
        this.tags.set(entity.tags);
        this.createTime.set(entity.createTime);
        this.modifyTime.set(entity.modifyTime);
        this.operateTime.set(entity.operateTime);
        this.isAnswer.set(entity.isAnswer);
        this.isEnd.set(entity.isEnd);
        this.answerCount.set(entity.answerCount);
        this.disCount.set(entity.disCount);

        AnswerEntity answer = entity.answer;
        if (null != answer) {
            userId.set(answer.userId);
            userNickname.set(entity.answer.userNickname);

            isVip.set(entity.answer.isVip);

            answerId.set(answer.answerId);
            this.answer.set(answer);
            this.answerContent.set(answer.answerContent);

            this.answerReplyCount.set(answer.commentCount);
            this.isPraise.set(answer.isPraise);
            this.praiseCount.set(answer.praiseCount);

            this.answerUserName.set(entity.answer.userNickname);
            String time = TimeUtils.formatTimeAgo(entity.answer.createTime);
            // An empty relative time leaves answerTime empty instead of showing a bare prefix.
            if (TextUtils.isEmpty(time)) {
                this.answerTime.set("");
            } else {
                this.answerTime.set("回答于" + time);
            }
        }

        // Grade data is cleared when there is no answer or the answer's isVip is 2; otherwise the
        // label, name, background and color come from gradeCode.
        if (null == entity.answer || entity.answer.isVip == 2) {
            grade.set("");
            gradeName.set("");
            gradeDrawable.set(null);
            medalList.set(null);
        } else {
            grade.set(context.getString(StringResourceIds.mine_grade_code, "" + entity.answer.gradeCode));
            gradeName.set(entity.answer.gradeName);
            int dbId;
            int gradeCode = entity.answer.gradeCode;
            // Grade bands are up to 5 for low, 6 to 10 for mid and above 10 for high; gradeCode 7
            // picks the mid background and its color.
            if (gradeCode <= 5) {
                dbId = DrawableIds.item_section_info_post_user_background_grade_low;
                gradeColor.set(Color.parseColor("#6BBFFF"));
            } else if (gradeCode > 5 && gradeCode <= 10) {
                dbId = DrawableIds.item_section_info_post_user_background_grade_mid;
                gradeColor.set(Color.parseColor("#FDB829"));
            } else {
                dbId = DrawableIds.item_section_info_post_user_background_grade_high;
                gradeColor.set(Color.parseColor("#FF9865"));

            }
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), dbId, null);
            gradeDrawable.set(d);
            // The medal list is read from the raw question JSON, not from the parsed answer.
            medalList.set(data.optJSONArray("medalList"));
        }
    }

    public static class FeedAnswerViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private FeedAdapterAnswerBinding binding;

        public FeedAnswerViewHolder(FeedAdapterAnswerBinding binding) {
            super(binding.getRoot());
            // Makes the question text look bold through the paint, without changing the typeface.
            binding.tvText.getPaint().setFakeBoldText(true);
            context = binding.getRoot().getContext();
            this.binding = binding;
        }

        /**
         * parseJson runs before setViewModel so the binding sees filled fields. The showPraise
         * callback is attached only to this bind's new model, so a rebound row never reacts to an
         * earlier row's praise state.
         */
        private void bind(JSONObject json, int position, boolean showBadgeGrade, String pageKey) {
            FeedAnswerViewModel viewModel = new FeedAnswerViewModel(context, pageKey);

            viewModel.parseJson(json);
            viewModel.position.set(position);
            viewModel.badgeGradeVisible.set(showBadgeGrade);
            binding.setViewModel(viewModel);

            final FeedAnswerViewModel vm = viewModel;
            vm.showPraise.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // The tip follows the new showPraise value, +1 for true and -1 for false, and
                    // is anchored at the praise view tvDianZan.
                    PraiseTipView view = new PraiseTipView(context);
                    if (vm.showPraise.get()) {
                        view.setText("+1");
                    } else {
                        view.setText("-1");
                    }
                    view.show(binding.tvDianZan);
                }
            });

            // Applies the bindings now so the recycled row shows this item's data on its next
            // layout.
            binding.executePendingBindings();
        }

        /**
         * Null holders and holders of any other type are skipped.
         */
        public static void bindHolder(RecyclerView.ViewHolder holder, JSONObject json, int position, boolean showBadgeGrade, String pageKey) {
            if (null == holder || !(holder instanceof FeedAnswerViewHolder)) {
                return;
            }
            FeedAnswerViewHolder answerHolder = (FeedAnswerViewHolder) holder;
            answerHolder.bind(json, position, showBadgeGrade, pageKey);
        }



    }
}
