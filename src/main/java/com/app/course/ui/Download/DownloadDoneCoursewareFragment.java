/*
 * Shows the downloaded courseware files in a swipe list with select-all and delete buttons, and
 * hands all list state to a DownloadDoneCoursewarePresenter created in onCreateView. The presenter
 * calls back into the show and update methods here, which post view changes through the host
 * MyDownloadActivity's runOnUiThread and set that activity's header texts. onResume reloads the
 * list every time, and becoming visible drops back to edit mode. Most methods return early while
 * the activity is null, so they only act after onAttach.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.ui.MyDownloadActivity;
import com.app.course.ui.customView.SwipeListViewByDown;
import com.tencent.stat.StatService;

import java.util.List;

/**
 * 已下载的课件
 */

public class DownloadDoneCoursewareFragment extends Fragment {
    private SwipeListViewByDown listView;
    private Button selectAllButton;
    private Button deleteButton;

    private RelativeLayout emptyView;

    private View rootView;

    /**
     * Created in onCreateView and null before it, which is why the public methods check it.
     */
    private DownloadDoneCoursewarePresenter presenter;
    /**
     * Set by onAttach through a cast, so hosting this fragment in any other activity type throws
     * ClassCastException.
     */
    private MyDownloadActivity activity;

    /**
     * Both buttons share the presenter as their click listener, and it tells them apart by view
     * id; this needs initViews and the presenter to exist first.
     */
    private void registerListner(){
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);
    }

    /**
     * The presenter deletes the selection even when the activity is gone; only the analytics event
     * needs the activity.
     */
    public void onDeleteClicked(){
        if(presenter!=null){
            presenter.deleteSelected();
        }

        if(activity==null){
            return;
        }
        StatService.trackCustomEvent(activity, "mydownload-document-delete");
    }
    /**
     * Posted with runOnUiThread, so callers need not be on the main thread.
     */
    public void showCancelSelectAllText(){
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAllButton.setText("取消全选");
            }
        });
    }
    /**
     * Puts the presenter into selection mode and switches the activity's right header text to the
     * delete label; does nothing unless both presenter and activity exist.
     */
    public void showDeleteMode(){
        if(presenter!=null&&activity!=null){
            presenter.enterDeleteMode();
            activity.setRightText("删除");

        }



    }

    public void showSelectAllText(){
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAllButton.setText("全选");
            }
        });
    }
    /**
     * Reverse of showDeleteMode: leaves selection mode, which also clears the presenter's
     * selection, and restores the edit label.
     */
    public void showEditMode(){
        if(presenter!=null&&activity!=null){
            presenter.exitDeleteMode();
            activity.setRightText("编辑");

        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MyDownloadActivity)activity;
    }


    /**
     * Views are inflated before the presenter is built and listeners are attached, so its
     * callbacks find non-null buttons; the presenter reads getActivity, which is set because
     * attach comes before this.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews(inflater);
        presenter = new DownloadDoneCoursewarePresenter(this);
        registerListner();
     return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Re-reads the database on every resume; the first non-empty load creates the adapter, later
     * ones only replace its data.
     */
    @Override
    public void onResume() {
        super.onResume();
      if(presenter!=null) {
          presenter.loadList();
      }
    }

    /**
     * Hides the list, shows the empty view and asks the activity to refresh its task counts.
     */
    public void showEmptyView(){
        if(listView==null){
            return;
        }
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(View.VISIBLE);
                activity.refreshTaskCounts();
                listView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Negative counts are ignored, and setReturnText runs on the calling thread, outside the
     * posted block. Example: count 3 gives the header 选中3项 and the button 删除(3) in one color;
     * count 0 gives plain 删除 in the other color.
     */
    public void updateSelectedCount(final int  count){

      if(count>=0) {
          if (activity == null) {
              return;
          }
          activity.setReturnText("选中" + count + "项");
          activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  if (count == 0) {

                      deleteButton.setText("删除");
                      deleteButton.setTextColor(Color.parseColor("#62615f"));


                  } else {
                      deleteButton.setTextColor(Color.parseColor("#af221a"));
                      deleteButton.setText("删除(" + count + ")");
                  }
              }
          });

      }
    }
    /**
     * Each time the fragment becomes visible it returns to edit mode, so a selection made earlier
     * does not survive leaving and coming back.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            showEditMode();
        }
    }


    /**
     * Inflated with no parent; the empty view starts hidden until the presenter reports an empty
     * list.
     */
    private void initViews(LayoutInflater inflater){

        rootView = inflater.inflate(LayoutRes2.fragment_download_done, null);
        listView = (SwipeListViewByDown) rootView.findViewById(ViewIds
                .fragment_download_done_listview);
        selectAllButton = (Button) rootView.findViewById(ViewIds
                .fragment_download_done_btn_select_all);
        deleteButton = (Button) rootView.findViewById(ViewIds
                .fragment_download_done_btn_delete);

        emptyView = (RelativeLayout)rootView.findViewById(ViewIds
                .fragment_download_done_rl_empty);
        emptyView.setVisibility(View.GONE);
    }


        /**
         * Attaches the adapter on each call; the presenter calls this only once, when it first
         * creates the adapter. It also shows the activity's right text and sets it to the edit
         * label in black.
         */
        public void showList(final DownloadDoneCoursewareAdapter adapter){
            if(listView==null||adapter==null){
                return;
            }
            if(activity==null){
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if(activity.rightText!=null){
                        activity.rightText.setVisibility(View.VISIBLE);
                    }

                    listView.setAdapter(adapter);
                    activity.setRightTextWithColor("编辑","#000000");

                }
            });


        }


    /**
     * Gives the existing adapter the presenter's entity list on the UI thread; null adapter or
     * list does nothing.
     */
    public void updateAdapterData(final DownloadDoneCoursewareAdapter adapter,
                             final List<DownloadCoursewareEntity> entities){
        if(adapter==null||entities==null){
            return;


        }
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setEntities(entities);

            }
        });


    }





}
