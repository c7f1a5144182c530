/*
 * A rank list header that writes three user names into the first, second and third place text
 * views. setHeaderData stores the list and checks whether its first entry is the logged-in user.
 * setTopThree then reads the names either from the three entries after the first or from the first
 * three.
 */
package com.app.course.newExamlibrary.questionResult;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.course.LayoutRes2;
import com.app.course.entity.NewHomeworkRankListEntity;

import java.util.List;

public class NewHomeworkRankListHeaderView extends FrameLayout {

  private Context context;
  private List<NewHomeworkRankListEntity> entities;
  TextView tvSec;
  TextView tvFirst;
  TextView tvThird;

  public NewHomeworkRankListHeaderView(@NonNull Context context) {
    this(context, null);
  }

  public NewHomeworkRankListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The layout is inflated without a parent and then added. ButterKnife fills tvFirst, tvSec and
   * tvThird before any data arrives.
   */
  public NewHomeworkRankListHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    View view = LayoutInflater.from(context).inflate(LayoutRes2.headerview_new_homework_ranklist, null);
    bindViews(view);
    addView(view);
  }
  private void bindViews(View view) {
    ButterKnife.bind(this,view);
  }

  /**
   * When inSection is true, the window moves down by one. For entries [user, A, B, C] it writes A,
   * B and C; otherwise [A, B, C, D] also gives A, B and C. A null entry or a short list leaves
   * that text view unchanged.
   */
  private void setTopThree(boolean inSection) {
    if (CollectionUtils.isEmpty(entities)) {
      return;
    }
    int count = entities.size();
    for (int i = 0; i < count; i++) {
      NewHomeworkRankListEntity entity = entities.get(i);
      if (entity == null) {
        continue;
      }
      String userName = entity.getUsername();
      entity.getScore();
      if (inSection) {
        if (i == 1) {
          tvFirst.setText(formatName(userName));
        } else if (i == 2) {
          tvSec.setText(formatName(userName));
        } else if (i == 3) {
          tvThird.setText(formatName(userName));
        }
      } else {
        if (i == 0){
          tvFirst.setText(formatName(userName));
        } else if (i == 1) {
          tvSec.setText(formatName(userName));
        } else if (i == 2) {
          tvThird.setText(formatName(userName));
        }
      }
    }
  }

  /**
   * Null or empty data changes nothing. Otherwise the first entry's userId is compared with the
   * logged-in user's id.
   */
  public void setHeaderData(List<NewHomeworkRankListEntity> data) {
    if (CollectionUtils.isEmpty(data)) {
      return;
    }
    entities = data;
    int userId = data.get(0).getUserId();
    setTopThree(AccountUtils.getUserIdInt(context) == userId);
  }

  /**
   * A null or empty name is shown as an empty string.
   */
  private String formatName(String data) {
    return TextUtils.isEmpty(data) ? "" : data;
  }
}
