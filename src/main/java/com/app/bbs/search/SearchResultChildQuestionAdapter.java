/*
 * Shows question-and-answer search results. The adapter holds an uncopied list and a sourceType
 * fixed at construction. QuestionHolder.bindQuestion fills each row with the question text and an
 * inline icon, the asker's details, an optional answer preview and counts. Avatar or name clicks
 * open the asker's profile and are logged only for sourceType 0; a row click logs and opens the
 * question detail.
 */
package com.app.bbs.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.DrawableIds;
import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemSearchResultQaBinding;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.SearchResultChildQaEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.UserActionLog;

import java.util.List;

public class SearchResultChildQuestionAdapter extends
        BaseRecyclerAdapter<SearchResultChildQuestionAdapter.QuestionHolder> {

    private Context context;
    /**
     * Held by reference, not copied; setQuestions swaps the reference without triggering a refresh
     * here.
     */
    private List<SearchResultChildQaEntity> questions;
    /**
     * Decides only whether avatar and name clicks are logged (0 logs); row clicks log the same tag
     * for every value.
     */
    private final int sourceType;

    public SearchResultChildQuestionAdapter(
            Context context, List<SearchResultChildQaEntity> questions, int sourceType) {
        this.context = context;
        this.sourceType = sourceType;
        this.questions = questions;
    }

    @Override
    public int _getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public void _onBindViewHolder(QuestionHolder holder, int position) {
        SearchResultChildQaEntity entity = questions.get(position);
        holder.bindQuestion(entity, sourceType);
    }

    @Override
    public QuestionHolder _onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.item_search_result_qa, viewGroup, false);
        return new QuestionHolder((ItemSearchResultQaBinding) binding, context);
    }

    public void setQuestions(List<SearchResultChildQaEntity> questions) {
        this.questions = questions;
    }

    public static class QuestionHolder extends RecyclerView.ViewHolder {

        private ItemSearchResultQaBinding binding;
        private Context context;

        public QuestionHolder(ItemSearchResultQaBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
        }

        public void bindQuestion(final SearchResultChildQaEntity entity, final int sourceType) {
            // A null entity returns before any view is set, so a recycled row keeps what it last
            // showed.
            if (entity == null) {
                return;
            }

            // The icon goes in as an img tag whose src is the drawable resource id written as a
            // decimal number; the ImageGetter below turns it back into a drawable.
            String content = "<img src='" + DrawableIds.ask_wxb + "'> " + entity.getContent();
            binding.tvAsk.setText(Html.fromHtml(content, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable;
                    try {
                        // A non-numeric source or a missing resource returns null, leaving that
                        // image to Html's own handling.
                        int id = Integer.parseInt(source);
                        drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
                    } catch (NumberFormatException | Resources.NotFoundException e) {
                        return null;
                    }
                    // Bounds must be set because the image span draws within them; with empty
                    // bounds the icon would not show.
                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
            binding.ivAvatar.setImageURI(entity.getImageUrl());
            binding.tvName.setText(entity.getUser_nickname());
            // The grade view is filled with the creation time.
            binding.tvGrade.setText(entity.getCreate_time());
            // The answer preview is hidden when the answer text is null or empty.
            if (entity.getAnswerContent() == null || entity.getAnswerContent().equals("")) {
                binding.tvAnswer.setVisibility(View.GONE);
            } else {
                binding.tvAnswer.setVisibility(View.VISIBLE);
                // The preview shows the answerer's nickname in a fixed colour, then a colon, then
                // the answer. A non-empty answer image URL puts a text marker before the answer
                // text.
                String answer = "<font color=#353E54>" + entity.getAnswerUserNickname() + ":</font>";
                if (entity.getAnswerExternalImageUrl() == null || entity.getAnswerExternalImageUrl().equals("")) {
                    binding.tvAnswer.setText(Html.fromHtml(answer + entity.getAnswerContent()));
                } else {
                    binding.tvAnswer.setText(Html.fromHtml(answer + "[图片]" + entity.getAnswerContent()));
                }
            }
            // Each count gets a fixed suffix; the discussion count goes into the view bound as the
            // praise count.
            binding.tvAnswerReplyCount.setText(entity.getAnswerCount() + "个回答");
            binding.tvAnswerPraiseCount.setText(entity.getDiscussCount() + "人参与讨论");

            binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sourceType == 0) {
                        UserActionLog.recordAction(context, "Click_headportrait", "Searchresultpage");
                    }
                    RouteNavigator.openUserProfile(entity.getUser_id());
                }
            });

            binding.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sourceType == 0) {
                        UserActionLog.recordAction(context, "Click_nickname", "Searchresultpage");
                    }
                    RouteNavigator.openUserProfile(entity.getUser_id());
                }
            });

            binding.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the question page tag whatever sourceType is, then opens the question
                    // by its id.
                    UserActionLog.recordAction(context, "Click_question", "Searchresult_questionpage");
                    BbsNavigator.openQuestionDetail(entity.getQuestion_id());
                }
            });

        }
    }
}
