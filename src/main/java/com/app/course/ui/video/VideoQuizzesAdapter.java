/*
 * Renders quiz papers as rows with a title and a status-dependent action label and icon, and
 * reports row taps by position to a listener. The fragment above creates it with its own list and
 * itself as the listener. Its count, bind and create methods override the base adapter's
 * underscore-named hooks, and each holder binds one row by reading the shared list at the position
 * it is given.
 */
package com.app.course.ui.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.QuizzesPaperEntity;

import java.util.List;

public class VideoQuizzesAdapter extends BaseRecyclerAdapter {

  /**
   * May be null, in which case the count is 0; setPaperList replaces it.
   */
  private List<QuizzesPaperEntity> paperList;

  private LayoutInflater inflater;

  private OnItemClickListener listener;

  public VideoQuizzesAdapter(Context context, List<QuizzesPaperEntity> paperList, OnItemClickListener listener) {
    this.paperList = paperList;
    this.inflater = LayoutInflater.from(context);
    this.listener = listener;
  }

  @Override
  public int _getItemCount() {
    return paperList == null ? 0 : paperList.size();
  }

  @Override
  public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof QuizzesViewHodle) {
      ((QuizzesViewHodle) holder).bindItem(position);
    }
  }

  @Override
  public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
    return new QuizzesViewHodle(inflater.inflate(LayoutRes2.item_quizzes_list_adapter, parent, false));
  }

  /**
   * Replaces the list and redraws every row.
   */
  public void setPaperList(List<QuizzesPaperEntity> paperList) {
    this.paperList = paperList;
    notifyDataSetChanged();
  }

  public class QuizzesViewHodle extends RecyclerView.ViewHolder {


    private TextView titleView;
    private TextView actionTextView;
    private RelativeLayout itemLayout;
    private ImageView actionIcon;

    public QuizzesViewHodle(View itemView) {
      super(itemView);
      bindViews(itemView);
    }

    public void bindViews(View itemView) {
      titleView = (TextView) itemView.findViewById(ViewIds.item_quizzes_list_content_title);
      itemLayout = (RelativeLayout) itemView.findViewById(ViewIds.item_quizzes_list_layout);
      actionTextView = (TextView) itemView.findViewById(ViewIds.tv_goto_item_quizz_list);
      actionIcon = (ImageView) itemView.findViewById(ViewIds.iv_goto_item_quizz_list);
    }

    /**
     * The position check lets a bind call for a row past the end of the list leave the row as it
     * is, instead of throwing.
     */
    public void bindItem(final int position) {
      if (position >= paperList.size()) {
        return;
      }
      QuizzesPaperEntity entity = paperList.get(position);
      // A null or nameless entry clears the text and click listener that an earlier bind may have
      // set on a recycled holder, then returns.
      if (entity == null || TextUtils.isEmpty(entity.getPaperName())) {
        titleView.setText("");
        actionTextView.setText("");
        itemLayout.setOnClickListener(null);
        return;
      }
      titleView.setText(entity.getPaperName());
      // A null status code does not throw here; it falls to the else branch and shows the "start"
      // look. COMPLETE and MARKING rows get a grey label and the alternate icon.
      if ("COMPLETE".equals(entity.getQuizzesPaperStatusCode())
              || "MARKING".equals(entity.getQuizzesPaperStatusCode())) {
        actionTextView.setText("查看成绩");
        actionTextView.setTextColor(Color.parseColor("#999999"));
        actionIcon.setImageResource(DrawableRes2.iv_goto_item_quizz_list_no);
      } else {
        actionTextView.setText("开始答题");
        actionTextView.setTextColor(Color.parseColor("#CE0000"));
        actionIcon.setImageResource(DrawableRes2.iv_goto_item_quizz_list);
      }

      // The listener receives the position captured at bind time, and the fragment checks it
      // against its own list.
      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onItemClick(position);
        }
      });
    }
  }

  public interface OnItemClickListener {

    void onItemClick(int position);
  }
}
