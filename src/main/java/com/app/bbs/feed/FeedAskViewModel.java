/*
 * Turns one feed item's JSON into observable fields for a data-bound question card, and handles
 * that card's taps. FeedAskViewHolder.bind makes a fresh model for each bind. parseJson fills the
 * fields from an AskEntity and keeps the entity privately, then the holder sets position and badge
 * visibility and flushes the binding. The navigation handlers read the parsed ids and entity, and
 * open the question detail instead when no answer was parsed. The praise handler posts a request
 * and flips local praise state only in the response callback. The static setAskContent adapter
 * draws the question text behind a tag span.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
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
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.FeedAdapterAskBinding;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedAskViewModel implements IViewModel {
    /**
     * Null until parseJson runs, and still null if AskEntity.parseJsonObject returns null;
     * intentAskDetail returns early in that case.
     */
    private AskEntity entity;
    private Context context;
    /**
     * When null or empty, the tap handlers that log user actions skip the log call.
     */
    private String pageKey;

    //问题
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
    /**
     * Stays 0 when the item has no answer; praise requests and logs still send it.
     */
    public final ObservableInt answerId = new ObservableInt();
    public final ObservableBoolean isEnd = new ObservableBoolean();

    //答案
    public final ObservableField<AnswerEntity> answer = new ObservableField<>();
    public final ObservableField<String> answerContent = new ObservableField<>();
    public final ObservableInt answerReplyCount = new ObservableInt();
    public final ObservableBoolean isPraise = new ObservableBoolean();
    public final ObservableInt praiseCount = new ObservableInt();
    /**
     * Starts false and turns true after the first successful praise response, then stays true for
     * this model.
     */
    public final ObservableBoolean showPraise = new ObservableBoolean(false);

    //用户成就
    public final ObservableField<String> grade = new ObservableField<>(); // 用户等级
    public final ObservableField<Drawable> gradeDrawable = new ObservableField<>(); // 等级背景
    public final ObservableField<String> gradeName = new ObservableField<>();
    public final ObservableInt gradeColor = new ObservableInt(); // 等级颜色
    public final ObservableField<String> answerUserName = new ObservableField<>();//回答用户昵称
    /**
     * Set from the holder's argument on every bind, not from the JSON.
     */
    public ObservableBoolean badgeGradeVisible = new ObservableBoolean();//等级认证显示
    /**
     * Raw medal array from the item JSON, or null when isVip equals 2; the badge view shows at
     * most three entries.
     */
    public ObservableField<JSONArray> medalList = new ObservableField<>();//徽章
    public final ObservableInt disCount = new ObservableInt();

    public FeedAskViewModel(Context context, String pageKey) {
        this.context = context;
        this.pageKey = pageKey;
    }


    /**
     * 设置问题的内容
     * @param textView 目标文本
     * @param content 内容
     */
    @BindingAdapter("askContent")
    public static void setAskContent(final TextView textView, final CharSequence content) {
        Context context = textView.getContext();

        //构建内容, 第一段为问答标签, 第二段为问题标题内容
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A placeholder character and a space come first so the tag span below has a character to
        // cover.
        builder.append("问 ");
        Object tagSpan = TagSpans.createAskSpan(context,
                TagSpans.measureLineHeight(textView));
        // The span covers only index 0 to 1, the placeholder, leaving the space as a gap before
        // the question text.
        builder.setSpan(tagSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Emoticon codes in the question text are turned into spans before the text is appended
        // after the tag.
        CharSequence emoticonSpan = EmoticonHelper.toEmoticonSpannable(textView, content);
        builder.append(emoticonSpan);

        textView.setText(builder);
    }

    /**
     * Builds HTML with the answerer's nickname in a coloured font tag plus a colon, then the
     * answer text, and wraps the parsed result in a new ObservableField on each call. It reads
     * entity.answer, so parseJson must already have produced an entity.
     */
    public ObservableField<Spanned> getAnswerContent(){
        StringBuilder answerContent = new StringBuilder();
        answerContent.append("<font color='#353e54'>").append(answerUserName.get()).append("："+"</font>");
        answerContent.append(this.answerContent.get());
        AnswerEntity answerEntity = entity.answer;
        if (answerEntity == null) {
            ObservableField<Spanned> observableField = new ObservableField<>();
            observableField.set(Html.fromHtml(answerContent.toString()));
            return observableField;
        } else {
            // The image suffix is added only when the entity has an answer; hasContent is true
            // when the answer text is non-empty.
            answerContent.append(getImageCount(answerEntity.mediaLinks,
                    !TextUtils.isEmpty(this.answerContent.get())
            ));
            ObservableField<Spanned> observableField = new ObservableField<>();
            observableField.set(Html.fromHtml(answerContent.toString()));
            return observableField;
        }
    }

    /**
     * Example: 4 images with text gives " 共4图"; 4 images without text give three image
     * placeholders plus "等4张"; 2 give two placeholders and 1 gives one. Null or empty lists give
     * "".
     */
    public String getImageCount(List<ImageLinkEntity> imageLinks, boolean hasContent) {
        if (imageLinks != null) {
            int size = imageLinks.size();
            if (size >= 1) {
                if (hasContent) {
                    return " 共" + size + "图";
                } else if (size >= 3) {
                    return "[图片][图片][图片] 等" + imageLinks.size() + "张";
                } else if (size == 2) {
                    return "[图片][图片]";
                } else {
                    return "[图片]";
                }
            }
        }
        return "";
    }

    /**
     * 跳转到问题的答案
     */
    public void intentAnswerDetail(View view) {
       // answer is set only when parseJson found an answer, so a card without one opens the
       // question instead.
       if (answer.get() == null) {
            intentAskDetail(view);
            return;
        }
        Intent intent = AnswerDetailActivity.
                newIntentFromQuestion(context, entity.answer, false);
        // The helper may return no intent; the action is still logged below even when nothing was
        // started.
        if (intent != null) {
            context.startActivity(intent);
        }

        if(!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "answer", pageKey, answerId.get());
        }
    }

    /**
     * 跳转到问题的答案
     */
    public void intentAnswerWithKeyboard(View view) {
        // Same fallback as intentAnswerDetail, but the answer page is built by
        // newIntentFromComment and logged as "answer comment".
        if (answer.get() == null) {
            intentAskDetail(view);
            return;
        }
        Intent intent = AnswerDetailActivity.
                newIntentFromComment(context, entity.answer, false);
        if (intent != null) {
            context.startActivity(intent);
        }

        if(!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "answer comment", pageKey, answerId.get());
        }
    }

    /**
     * 查看问题详情
     */
    public void intentAskDetail(View view) {
        // Guards against a model whose parseJson produced no entity.
        if (entity == null) {
            return;
        }
        Intent intent = QuestionDetailActivity.createIntent(context, entity);
        if (intent != null) {
            context.startActivity(intent);
        }

        if(!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "question", pageKey, questionId.get());
        }
    }

    public void intentPraise(View view) {//点赞
        PostBuilder postBuilder = RequestFactory.newPost();
        postBuilder.setUrl(ApiUrls.PRAISE_ANSWER);
        postBuilder.putIntString("answerId", answerId.get());
        // Sends -1 when the answer is already praised and 1 otherwise, so one tap toggles the
        // state.
        postBuilder.putIntString("isPraise", isPraise.get() ? -1 : 1);
        postBuilder.putValue("userId", AccountUtils.getUserId(context));
        postBuilder.putValue("channelCode", "CS_APP_ANDROID");
        // Local state changes only when the response arrives. Example: isPraise false with count 7
        // becomes true with count 8. The count moves by one in the new direction.
        postBuilder.build().execute(new JsonObjectCallback() {

            @Override
            public void onResponse(JSONObject result, int statusCode) {
                isPraise.set(!isPraise.get());
                praiseCount.set(praiseCount.get() + (isPraise.get() ? 1 : -1));
                showPraise.set(true);
            }
        });

        if(!TextUtils.isEmpty(pageKey)) {
            // Logged at once, before the response, with the id passed as a string.
            UserActionLog.recordAction(context, "answer praise", pageKey, answerId.get() + "");
        }
    }

    /**
     * 跳转到发表答案页面
     */
    public void intentSendAnswer(View view) {//发表回答
        BbsNavigator.openSendAnswer(questionId.get());
    }

    public void intentUser(View view) {
        RouteNavigator.openUserProfile(userId.get());

        if(!TextUtils.isEmpty(pageKey)) {
            UserActionLog.recordAction(context, "userinfor",  pageKey, userId.get());
        }
    }

    /**
     * When parsing yields no entity, every field keeps its earlier value, which is the default on
     * a fresh model.
     */
    public void parseJson(JSONObject result) {
        entity = AskEntity.parseJsonObject(result);

        if (entity == null) {
            return;
        }

        //问题
        questionId.set(entity.questionId);
        content.set(entity.content);
        scores.set(entity.scores);
        userId.set(entity.userId);
        userNickname.set(entity.userNickname);
        imageUrl.set(entity.imageUrl);
        tags.set(entity.tags);
        isVip.set(entity.isVip);
        createTime.set(entity.createTime);
        modifyTime.set(entity.modifyTime);
        operateTime.set(entity.operateTime);
        isAnswer.set(entity.isAnswer);
        isEnd.set(entity.isEnd);
        answerCount.set(entity.answerCount);
        disCount.set(entity.disCount);
        //答案
        if (entity.answer != null) {
            answerId.set(entity.answer.answerId);
            answer.set(entity.answer);
            answerContent.set(entity.answer.answerContent);
            answerReplyCount.set(entity.answer.commentCount);
            isPraise.set(entity.answer.isPraise);
            praiseCount.set(entity.answer.praiseCount);
            answerUserName.set(entity.answer.userNickname);
        }

        //用户成就
        if (entity.isVip == 2) {
            grade.set("");
            gradeName.set("");
            gradeDrawable.set(null);
            medalList.set(null);
        } else {
            grade.set(context.getString(StringResourceIds.mine_grade_code, entity.gradeCode + ""));
            gradeName.set(entity.gradeName);
            int drawableId;
            // Grade buckets: up to 5 is low, 6 to 10 is mid, above 10 is high. For example,
            // gradeCode 7 picks the mid background and colour.
            if (entity.gradeCode <= 5) {
                drawableId = DrawableIds.item_section_info_post_user_background_grade_low;
                gradeColor.set(Color.parseColor("#6BBFFF"));
            } else if (entity.gradeCode > 5 && entity.gradeCode <= 10) {
                drawableId = DrawableIds.item_section_info_post_user_background_grade_mid;
                gradeColor.set(Color.parseColor("#FDB829"));
            } else {
                drawableId = DrawableIds.item_section_info_post_user_background_grade_high;
                gradeColor.set(Color.parseColor("#FF9865"));
            }
            gradeDrawable.set(ResourcesCompat.getDrawable(context.getResources(), drawableId, null));
            // Medals are read straight from the raw JSON rather than from the parsed entity.
            medalList.set(result.optJSONArray("medalList"));
        }
    }

    /**
     * Holds one generated binding and rebinds it to a new model each time the adapter binds a row.
     */
    public static class FeedAskViewHolder extends RecyclerView.ViewHolder {
        private FeedAdapterAskBinding binding;
        private Context context;

        public FeedAskViewHolder(final FeedAdapterAskBinding binding) {
            super(binding.getRoot());
            // Bold is applied once per holder, when the holder is created, not on each bind.
            binding.textThird.getPaint().setFakeBoldText(true);
            context = binding.getRoot().getContext();
            this.binding = binding;
        }

        /**
         * A new model per bind keeps a recycled row from showing state left over from its previous
         * item. executePendingBindings applies the values at once, so the row shows the new item
         * before it is drawn.
         */
        private void bindModel(JSONObject result, int position, boolean badgeGradeVisible, String pageKey) {
            FeedAskViewModel model = new FeedAskViewModel(context, pageKey);
            model.parseJson(result);
            model.position.set(position);
            model.badgeGradeVisible.set(badgeGradeVisible);
            binding.setViewModel(model);
            binding.executePendingBindings();
        }

        public static void bind(RecyclerView.ViewHolder holder, JSONObject result, int position,
                                boolean badgeGradeVisible, String pageKey) {
            // Holders of any other type are ignored without error.
            if (holder != null && holder instanceof FeedAskViewHolder) {
                ((FeedAskViewHolder) holder).bindModel(result, position, badgeGradeVisible, pageKey);
            }
        }
    }
}
