/*
 * Holds the question rows of the loaded responses and binds each row to show its question type,
 * answer and wrong counts, wrong and favourite labels, collection date and question text. The
 * activity calls setData for the first page and appendData for later pages; the cache variants
 * also copy the rows, and in one case the counts, into ExamUtils. Footers come from
 * BaseRecyclerAdapter, whose getFooterCount and getHeaderCount the activity subtracts from
 * getItemCount to count rows. Taps on any part of a row are reported through
 * OnQuestionClickListener with the row's position and question id.
 */
package com.app.course.newquestionlibrary.collector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.entity.CollectorListEntity;
import com.app.course.newExamlibrary.NewExamQuestionView;
import com.app.course.util.ExamUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectorListAdapter extends BaseRecyclerAdapter<CollectorListAdapter.ListVH> {
    /**
     * Starts as an empty list. setData and resetData replace it with the list the entity returns,
     * so clearData, appendData and replaceData then modify that same list.
     */
    private List<CollectorListEntity.QuestionListEntity> questionList = new ArrayList<>();

    private CollectorListEntity collectionEntity;
    private OnQuestionClickListener clickListener;
    private Context context;

    public CollectorListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int _getItemCount() {
        // Guards against setData or resetData having assigned a null list.
        return questionList == null ? 0 : questionList.size();
    }

    public List<CollectorListEntity.QuestionListEntity> getQuestionList() {
        return questionList;
    }

    /**
     * A null entity is ignored; an entity whose list is null makes addAll throw a
     * NullPointerException.
     */
    public void appendData(CollectorListEntity entity) {
        if (entity == null) {
            return;
        }
        // Only the latest response is kept here, whichever method received it.
        collectionEntity = entity;
        List<CollectorListEntity.QuestionListEntity> list = collectionEntity.getQuestionList();
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ListVH _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListVH(LayoutInflater.from(context).inflate(LayoutRes2.col_list_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(ListVH holder, int position) {
        holder.bind(position);
    }

    public void setData(CollectorListEntity entity) {
        if (entity == null) {
            return;
        }
        collectionEntity = entity;
        questionList = collectionEntity.getQuestionList();
        notifyDataSetChanged();
    }

    /**
     * Same as appendData, but afterwards the whole accumulated list is also passed to ExamUtils.
     */
    public void appendDataAndCache(CollectorListEntity entity) {
        if (entity == null) {
            return;
        }
        collectionEntity = entity;
        List<CollectorListEntity.QuestionListEntity> list = collectionEntity.getQuestionList();
        questionList.addAll(list);
        ExamUtils.setQuestionsFromList(questionList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows like setData and also passes the rows and the four counts of the response
     * to ExamUtils.
     */
    public void resetData(CollectorListEntity entity) {
        if (entity == null) {
            return;
        }
        collectionEntity = entity;
        questionList = collectionEntity.getQuestionList();
        ExamUtils.setQuestionsFromList(questionList);
        ExamUtils.setCounts(entity.getTotal(), entity.getTotalSubQuestionNum(), entity.getFavorQuestionCount(), entity.getWrongQuestionCount());
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so after setData the entity's own list is emptied too.
     */
    public void clearData() {
        questionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears before copying, so passing questionList itself leaves the list empty.
     */
    public void replaceData(List<CollectorListEntity.QuestionListEntity> list) {
        questionList.clear();
        questionList.addAll(list);
        notifyDataSetChanged();
    }

    class ListVH extends RecyclerView.ViewHolder {
        TextView label1;
        TextView label2;
        TextView label3;
        TextView type;
        TextView time;
        NewExamQuestionView questionView;
        /**
         * Updated on every bind and read when a click happens, so the reported index follows this
         * holder's latest bind.
         */
        private int position;

        public ListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A flag value of 1 shows the wrong or favourite label. The date is read as yyyy/MM/dd and
         * shown as yyyy.MM.dd. If parsing fails, the time view is cleared.
         */
        public void bind(int position) {
            this.position = position;
            CollectorListEntity.QuestionListEntity questionEntity = questionList.get(position);
            String questionType = questionEntity.getQuestionType();
            int wrongQuestionFlag = questionEntity.getWrongQuestionFlag();
            int favorQuestionFlag = questionEntity.getFavorQuestionFlag();
            String collectionTime = questionEntity.getCollectionTime();
            int wrongTimes = questionEntity.getWrongTimes();
            int answerTimes = questionEntity.getAnswerTimes();
            String questionTxt = questionEntity.getQuestionContent();
            questionEntity.getQuestionAnswer();

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

            label1.setText("本题作答"+ answerTimes +"次,做错" + wrongTimes + "次");
            label2.setVisibility(wrongQuestionFlag == 1 ? View.VISIBLE : View.GONE);
            label3.setVisibility(favorQuestionFlag == 1 ? View.VISIBLE : View.GONE);
            // Uses a different ExamUtils class, in com.app.course.exam, from the one imported
            // above.
            type.setText(com.app.course.exam.ExamUtils.getQuestionTypeRes(questionType));
            questionView.setQuestionText(questionTxt);
            questionView.setBlankEditable(false);
            questionView.setInterceptToChildView(true);
            questionView.setContentPadding(0, 0, 0, 0);
            try {
                Date date = formatter.parse(collectionTime);
                String dateString = new SimpleDateFormat("yyyy.MM.dd").format(date);
                time.setText(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                time.setText("");
            }

            // The same listener goes on the row and on each of its six child views, so a tap
            // anywhere reports this row.
            bindClickListener(questionEntity, itemView, questionView, time, label1, label2, label3, type);
        }

        /**
         * A new listener is built on each bind and captures the entity. Nothing happens when no
         * click listener has been set.
         */
        void bindClickListener(CollectorListEntity.QuestionListEntity entity, View... viewArr) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onQuestionClick(position, entity.getQuestionId());
                    }
                }
            };
            for (View v: viewArr) {
                v.setOnClickListener(listener);
            }
        }
    }

    /**
     * baseQuestionIndex is the adapter row index and questionId comes from the row's entity.
     */
    interface OnQuestionClickListener {
         void onQuestionClick(int baseQuestionIndex, int questionId);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.clickListener = listener;
    }
}
