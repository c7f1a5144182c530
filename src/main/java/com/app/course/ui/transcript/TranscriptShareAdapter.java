/*
 * Feeds exam score rows into a RecyclerView through BaseRecyclerAdapter's underscore hooks. The
 * adapter keeps a reference to the caller's list; setScoreList swaps it and refreshes every row.
 * Each MyViewHolder binds one row, choosing the score color from a keyword list copied when the
 * adapter is built.
 */
package com.app.course.ui.transcript;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.entity.TscriptScoreEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists exam name and score per row. Scores that match TranscriptUtils.violationKeywords are
 * drawn in gray.
 */
public class TranscriptShareAdapter extends BaseRecyclerAdapter<TranscriptShareAdapter.MyViewHolder> {

  private List<TscriptScoreEntity.CurrentScoreListEntity> scoreList;
  /**
   * Copied once in the constructor, so later changes to TranscriptUtils.violationKeywords do not
   * reach an adapter that already exists.
   */
  private List<String> grayScoreTexts = new ArrayList<>();
  private Context context;

  public TranscriptShareAdapter(Context context, List<TscriptScoreEntity.CurrentScoreListEntity> scoreList) {
    this.context = context;
    this.scoreList = scoreList;
    grayScoreTexts.addAll(TranscriptUtils.violationKeywords);
  }

  @Override public int _getItemCount() {
    // A null list counts as zero rows, which covers the activity's initial empty entity.
    return scoreList == null? 0 : scoreList.size();
  }

  @Override public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with a null parent, so layout parameters declared on the row's root are not applied
    // from a parent.
    View view = LayoutInflater.from(context).inflate(LayoutRes2.transcript_share_item, null);
    return new MyViewHolder(view);
  }

  @Override public void _onBindViewHolder(MyViewHolder holder, int position) {
    holder.bindItem(scoreList, position);
  }

  public void setScoreList(List<TscriptScoreEntity.CurrentScoreListEntity> scoreList) {
    this.scoreList = scoreList;
    notifyDataSetChanged();
  }

  class MyViewHolder extends RecyclerView.ViewHolder {

    TextView tvCourseName;
    TextView tvCourseComment;
    ColorStateList defaultCommentColors;

    public MyViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bindItem(List<TscriptScoreEntity.CurrentScoreListEntity> scoreList, int position) {
      if(scoreList == null) {
        return;
      }
      TscriptScoreEntity.CurrentScoreListEntity scoreEntity = scoreList.get(position);
      if(scoreEntity == null) {
        return;
      }

      // Captured on the first bind, before this holder ever sets a color, so a recycled holder can
      // restore the original colors after showing a gray row.
      if(defaultCommentColors == null) {
        defaultCommentColors = tvCourseComment.getTextColors();
      }
      // An exact string match against the keyword list. A gray row must be reset explicitly
      // because holders are reused.
      if(grayScoreTexts.contains(scoreEntity.getScore())) {
        // ARGB: alpha 0x8c over a 0x666666 gray, so the text is partly transparent.
        tvCourseComment.setTextColor(Color.parseColor("#8c666666"));
      } else {
        tvCourseComment.setTextColor(defaultCommentColors);
      }

      tvCourseName.setText(scoreEntity.getExamName());
      tvCourseComment.setText(scoreEntity.getScore());
    }
  }
}
