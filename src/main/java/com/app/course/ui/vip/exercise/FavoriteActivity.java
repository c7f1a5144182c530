/*
 * Shows the user's favorited questions for the subject ID stored in preferences. The user can
 * search them, filter them by question type through a popup grid, open one, and remove favorites
 * one at a time or in bulk in edit mode. Loads and deletes go through a FavoriteListLoader, which
 * receives this activity as its FavoriteView; results come back in showFavoriteQuestion and
 * showFavoriteTypes, which post their view changes with runOnUiThread. The questionDetail field is
 * the shared list model: each load replaces it, and removals edit its list and total in place
 * before the server delete is sent.
 */
package com.app.course.ui.vip.exercise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.util.ExamUtils;
import com.app.core.greendao.entity.FavoriteQuestionTypeEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.PreferenceHelper;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click handler, result view, per-item delete listener (the PageChangeListener
 * passed to setDeleteListener) and item click listener.
 */
public class FavoriteActivity extends BaseActivity implements View.OnClickListener, FavoriteView, PageChangeListener, FavoriteAdapter.OnItemClickListener {
  private static final String TAG11 = FavoriteActivity.class.getSimpleName();
  SwipeMenuRecyclerView mList;
  EditText mSearchEdit;
  ImageView mLabel;
  RelativeLayout mReLayout;
  Toolbar mToolbar;
  View mBottomBar;
  View mEmptyView;
  TextView mSearchBtn;
  View mProgressBar;
  /**
   * Null until the first showFavoriteQuestion call arrives; every list handler reads the question
   * list from it.
   */
  private QuestionDetailEntity questionDetail;
  private LayoutInflater inflater;
  private FavoriteListLoader presenter;
  /**
   * isEditMode follows the title bar's edit button. isAllSelected flips on each select-all tap and
   * is handed to the adapter.
   */
  private boolean isEditMode, isAllSelected;
  private FavoriteAdapter adapter;
  private String[] labels = new String[]{"单选", "判断", "多选", "填空", "材料", "问答"};
  private Context context;
  private PopupWindow popupWindow;
  /**
   * Time of the last accepted label tap, used to ignore a repeat tap within one second.
   */
  private long lastClickTime;

  /**
   * Dispatches by view ID; the generated binding routes the label, search, select-all and remove
   * views here.
   */
  @Override public void onClick(View v) {
    PreferenceHelper helper = PreferenceHelper.getInstance(context);
    int id = v.getId();
    if (id == ViewIds.iv_label) {
      if (popupWindow != null && popupWindow.isShowing()) {
        try {
          popupWindow.dismiss();
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        long nowTime = System.currentTimeMillis();
        // With taps at 5000 ms and 5600 ms, the gap is 600, so the second tap sends no type
        // request; a tap at 6100 ms would.
        if (nowTime - lastClickTime > 1000) {
          lastClickTime = nowTime;
          presenter.loadFavoriteTypes(context, helper.getInt(AppConstants.keySubjectId, -1));
        }
      }
    } else if (id == ViewIds.text_selectAll) {
      UserActionLog.recordAction(this, "choose_all", "collectpage", -1);
      isAllSelected = !isAllSelected;
      adapter.setAllChecked(isAllSelected);
    } else if (id == ViewIds.text_remove) {
      UserActionLog.recordAction(this, "click_cancel_collect", "collectpage", -1);
      removeSelectedItems();
    } else if (id == ViewIds.text_search) {
      UserActionLog.recordAction(this, "click_search", "collectpage", -1);
      // Searches with the edit box's current text and an empty type filter.
      presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1,
          mSearchEdit.getText().toString(), "", helper.getInt(AppConstants.keySubjectId, -1));
    }
  }

  /**
   * Removes every checked row from the local list, refreshes the adapter, then sends one delete
   * request for all of their favorite IDs.
   */
  private void removeSelectedItems() {
    List<Integer> removeList = adapter.getCheckedPositions();
    if (removeList == null) {
      return;
    }
    ArrayList<QuestionDetailEntity.QuestionListEntity> list = questionDetail.getQuestionList();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < removeList.size(); i++) {
      // The checked positions must be ascending. Each earlier removal shifts later rows up by one,
      // so i is subtracted: for positions [1, 3], index 1 is removed first, then 3 - 1 = 2.
      int removeId = removeList.get(i) - i;
      sb.append(list.get(removeId).getFavoriteId());
      if (i != removeList.size() - 1) {
        sb.append(",");
      }
      list.remove(removeId);
      int totalNum = questionDetail.getTotalNum();
      // The total is decremented once per removed row, but never below zero.
      if (totalNum != 0) questionDetail.setTotalNum(totalNum - 1);
    }

    runOnUiThread(new Runnable() {
      @Override public void run() {
        adapter.notifyDataSetChanged();
      }
    });
    // 请求接口
    String id = sb.toString();
    // The IDs are comma-joined, for example "12,40" for two rows.
    presenter.deleteFavorites(context, id);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(LayoutRes2.activity_favorit);
    super.onCreate(savedInstanceState);
    // Binding must come before initListeners and initList, since both use the bound views.
    ButterKnife.bind(this);
    this.context = this;
    inflater = LayoutInflater.from(this);
    presenter = new FavoriteListLoader(this);
    initListeners();
    initList();
    initTitleBar();
    PreferenceHelper helper = PreferenceHelper.getInstance(context);
    // The progress bar stays visible until showFavoriteQuestion hides it.
    mProgressBar.setVisibility(View.VISIBLE);
    presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1, "", "",
        helper.getInt(AppConstants.keySubjectId, -1));
  }

  @Override protected void onDestroy() {
    // Dismisses the popup so it is not left attached to a window that is being destroyed.
    if (popupWindow != null && popupWindow.isShowing()) {
      try {
        popupWindow.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    super.onDestroy();
  }

  /**
   * Only touches that no child view consumes reach here; they close an open popup.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {
    if (popupWindow != null && popupWindow.isShowing()) {
      try {
        popupWindow.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return super.onTouchEvent(event);
  }

  private void initList() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // questionDetail is still null at this point; the data reaches the adapter later through
    // setQuestionDetail in showFavoriteQuestion.
    adapter = new FavoriteAdapter(this, questionDetail);
    // Per-item deletes from the adapter arrive in onPageSelected.
    adapter.setDeleteListener(this);
    adapter.setItemClickListener(this);
    mList.setLayoutManager(linearLayoutManager);
    mList.setAdapter(adapter);
  }

  private void initListeners() {
    mSearchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

      }

      // Set only while afterTextChanged clears the box, so the resulting empty-text callback skips
      // the unfiltered reload.
      private boolean isClearingSearch;

      @Override
      public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Empty text shows the label button and hides the search button. Unless the box is being
        // cleared by a search, the full list is reloaded.
        if (TextUtils.isEmpty(mSearchEdit.getText())) {
          mSearchBtn.setVisibility(View.GONE);
          mLabel.setVisibility(View.VISIBLE);
          if (!isClearingSearch) {
            PreferenceHelper helper = PreferenceHelper.getInstance(context);
            presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1,
                "", "", helper.getInt(AppConstants.keySubjectId, -1));
          }
        } else {
          mSearchBtn.setVisibility(View.VISIBLE);
          mLabel.setVisibility(View.GONE);
        }
      }

      @Override public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (text.length() == 0) return;
        // A trailing newline means Enter was typed into the box, and it triggers a search.
        char lastChar = text.charAt(text.length() - 1);
        // 回车时按输入内容搜索
        if (lastChar == '\n') {
          //错误检查
          if (text.length() - 1 < 0) return;
          // The newline is dropped from the keyword, so "abc\n" searches for "abc".
          String keyword = text.substring(0, text.length() - 1);
          PreferenceHelper helper = PreferenceHelper.getInstance(context);
          presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1,
              keyword, "", helper.getInt(AppConstants.keySubjectId, -1));
          // Clearing fires this watcher again. The empty text then stops at the length check
          // above, so the search is not repeated, and no unfiltered reload is made.
          isClearingSearch = true;
          editable.clear();
          isClearingSearch = false;
        }
      }
    });
    // Tapping the empty view retries the unfiltered load.
    mEmptyView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1, "", "",
            helper.getInt(AppConstants.keySubjectId, -1));
      }
    });
  }

  private void initTitleBar() {
    TextView centerText = (TextView) this.actionBarView.findViewById(ViewIds.actionbarTitle);
    centerText.setText("收藏夹");
    TextView rightText = (TextView) this.actionBarView.findViewById(ViewIds.headerRightText);
    rightText.setVisibility(View.VISIBLE);
    rightText.setText("编辑");
    rightText.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each tap flips the mode, shows or hides the bottom select-all and remove bar, and
        // switches the button label between the two texts.
        isEditMode = !isEditMode;
        adapter.setEditMode(isEditMode);
        if (isEditMode) {
          UserActionLog.recordAction(FavoriteActivity.this, "click_edit", "collectpage", -1);
          mBottomBar.setVisibility(View.VISIBLE);
          rightText.setText("完成");
        } else {
          UserActionLog.recordAction(FavoriteActivity.this, "complete", "collectpage", -1);
          mBottomBar.setVisibility(View.GONE);
          rightText.setText("编辑");
        }
      }
    });
  }

  /**
   * Ignores taps when the list is empty or the row is null. Otherwise it opens the detail screen
   * with the whole questionDetail and stores the tapped position under keyCurrentNumFavorite.
   */
  @Override public void onItemClick(int i) {
    List<QuestionDetailEntity.QuestionListEntity> questionList =
        questionDetail.getQuestionList();
    if (questionList == null || questionList.size() == 0) {
      return;
    }
    if (questionList.get(i) == null) {
      return;
    }
    UserActionLog.recordAction(this, "click_item", "collectpage",
        questionList.get(i).getQuestionId());
    Intent intent = ExerciseDetailActivity.createIntent(context, questionDetail);
    context.startActivity(intent);
    PreferenceHelper helper = PreferenceHelper.getInstance(context);
    helper.putInt(AppConstants.keyCurrentNumFavorite, i);
  }

  @Override //删除收藏夹item监听
  public void onPageSelected(int pos) {
    List<QuestionDetailEntity.QuestionListEntity> questionList =
        questionDetail.getQuestionList();
    // The favorite ID is read before the row is removed, because removal shifts the list.
    presenter.deleteFavorites(context,
        String.valueOf(questionList.get(pos).getFavoriteId()));
    questionList.remove(pos);
    int totalNum = questionDetail.getTotalNum();
    // As in bulk removal, the total drops by one but not below zero.
    if (totalNum != 0) questionDetail.setTotalNum(totalNum - 1);
    runOnUiThread(new Runnable() {
      @Override public void run() {
        adapter.notifyDataSetChanged();
      }
    });
  }

  private BaseAdapter createLabelAdapter(FavoriteQuestionTypeEntity typeEntity) {
    // Returns null when there is no type list, which leaves the grid without an adapter.
    if (typeEntity.getQuestionTypeList() == null) return null;
    int count = typeEntity.getQuestionTypeList().size();
    List<FavoriteQuestionTypeEntity.QuestionTypeListEntity> questionTypes =
        typeEntity.getQuestionTypeList();
    BaseAdapter adapter = new BaseAdapter() {
      @Override public int getCount() {
        // The count is captured once, after the "全部" entry has been inserted, so the grid shows
        // the inserted entry plus every returned type.
        return count;
      }

      @Override public Object getItem(int i) {
        return null;
      }

      @Override public long getItemId(int i) {
        return 0;
      }

      @Override public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
          view = inflater.inflate(LayoutRes2.popupwindow_item, viewGroup, false);
        }
        String questionType = questionTypes.get(i).getQuestionType();
        int questionNum = questionTypes.get(i).getQuestionNum();
        // This assumes the root of popupwindow_item is a TextView.
        TextView textView = (TextView) view;
        // A zero count shows only the type name. This is how the inserted "全部" entry shows, since
        // its count is set to 0.
        if (questionNum != 0) {
          textView.setText(ExamUtils.getQuestionTypeName(questionType) + " (" + questionNum + ")");
        } else {
          textView.setText(ExamUtils.getQuestionTypeName(questionType));
        }
        return view;
      }
    };
    return adapter;
  }

  @Override public void showFavoriteQuestion(final QuestionDetailEntity questionDetail) {
    // The field is set on the calling thread before the UI update is posted, so later handlers see
    // the new data.
    this.questionDetail = questionDetail;
    runOnUiThread(new Runnable() {
      @Override public void run() {
        mProgressBar.setVisibility(View.GONE);
        if (questionDetail.getQuestionList() == null
            || questionDetail.getQuestionList().size() == 0) {
          mEmptyView.setVisibility(View.VISIBLE);
        } else {
          mEmptyView.setVisibility(View.GONE);
        }
        // The adapter gets the new model on every load, including empty results.
        adapter.setQuestionDetail(FavoriteActivity.this.questionDetail);
      }
    });
  }

  @Override //收藏夹类型信息
  public void showFavoriteTypes(final FavoriteQuestionTypeEntity typeEntity) {
    // The popup window is built only once. Its grid adapter is rebuilt from each new type list.
    if (popupWindow == null) {
      // The popup is 200 by 132 dp, converted to pixels for the device.
      popupWindow = new PopupWindow((int) DensityUtils.dp2px(context, 200),
          (int) DensityUtils.dp2px(context, 132));
      View convertView = inflater.inflate(LayoutRes2.item_favorite_label, null);
      popupWindow.setContentView(convertView);
    }
    GridView gridView =
        (GridView) popupWindow.getContentView().findViewById(ViewIds.gridView_popup);
    FavoriteQuestionTypeEntity.QuestionTypeListEntity listEntity =
        new FavoriteQuestionTypeEntity.QuestionTypeListEntity();
    listEntity.setQuestionNum(0);
    listEntity.setQuestionType("全部");
    // Puts an "all" entry at index 0 of the received list itself, which shifts the real types to
    // positions 1 and up. The adapter and the click listener share this list, so their positions
    // match.
    if (typeEntity.getQuestionTypeList() != null) {
      typeEntity.getQuestionTypeList().add(0, listEntity);
    }
    BaseAdapter adapter = createLabelAdapter(typeEntity);
    gridView.setAdapter(adapter);
    AdapterView.OnItemClickListener listener = createLabelItemClickListener(typeEntity);
    gridView.setOnItemClickListener(listener);
    // A second response while the popup is showing closes it instead of reopening it.
    if (popupWindow.isShowing()) {
      try {
        popupWindow.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      Rect rect = new Rect();
      View parent = getWindow().getDecorView();
      parent.getWindowVisibleDisplayFrame(rect);
      int top = rect.top;
      // The popup's top edge sits below the status area, the header layout and the toolbar, plus
      // 22 dp. For example, at density 3 with a 72 px inset, a 120 px layout and a 168 px toolbar,
      // the offset is 72 + 120 + 168 + 66 = 426 px.
      int yOffset = (int) DensityUtils.dp2px(context, 22);
      try {
        popupWindow.showAtLocation(mReLayout,
            Gravity.TOP | Gravity.END,
            0,
            top + mReLayout.getMeasuredHeight() + mToolbar.getMeasuredHeight() + yOffset
        );
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private AdapterView.OnItemClickListener createLabelItemClickListener(
      final FavoriteQuestionTypeEntity typeEntity) {
    AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        // Position 0 is the inserted "all" entry, so it reloads without a type filter.
        if (i == 0) {
          presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1,
              "", "", helper.getInt(AppConstants.keySubjectId, -1));
          return;
        }
        // Other positions pass that entry's type string as the type filter, with an empty keyword.
        String name = typeEntity.getQuestionTypeList().get(i).getQuestionType();
        presenter.loadFavoriteList(context, helper.getInt(AppConstants.keyFavoriteNum, 0), 1,
            "", name, helper.getInt(AppConstants.keySubjectId, -1));
      }
    };
    return listener;
  }
}
