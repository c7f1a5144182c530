/*
 * Hosts the list of in-progress video downloads with select-all and delete buttons, and serves as
 * the view that VideoDownloadingPresenter drives. onCreateView inflates the layout, creates the
 * presenter, subscribes a DownloadObserver to the shared DownloadProgressHolder, then wires both
 * buttons to the presenter and starts VideoDownloadService. The observer copies the holder's
 * current file name and progress into accountName and accountId, and loadItems hands those two
 * values to the adapter together with the entity list. Methods that change views post their work
 * with runOnUiThread and return without effect when no activity has been attached.
 */
package com.app.course.ui.VideoDown;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.service.DownloadProgressHolder;
import com.app.course.service.VideoDownloadService;
import com.app.course.ui.Download.DownloadingListView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class VideoDownloadingFragment extends Fragment {
    private Activity activity;
    private View rootView;

    private DownloadingListView listView;
    private Button selectAllButton;
    private Button deleteButton;

    /**
     * Last value given to setSelectedCount; selectAll passes it to updateDeleteButton.
     */
    private int selectedCount;

    private VideoDownloadingPresenter presenter;

    /**
     * Process-wide holder obtained through getInstance; this fragment only subscribes to it and
     * reads its current values.
     */
    private DownloadProgressHolder downloadManager;
    private DownloadObserver downloadObserver;
    /**
     * Filled only by DownloadObserver from getCurrentFileName, so it stays null until the holder
     * first notifies.
     */
    private String accountName;
    /**
     * Filled only by DownloadObserver from getCurrentProgress; 0 until the first notification.
     */
    private long accountId;

    public String getAccountName() {
        if (accountName == null) return null;
        return accountName;
    }

    public long getAccountId() {
        return accountId;
    }


    /**
     * Runs on each notification from DownloadProgressHolder and only stores values; the list picks
     * them up on the next loadItems call.
     */
    class DownloadObserver implements Observer {
        @Override
        public void update(Observable observable, Object data) {
            accountName = ((DownloadProgressHolder) observable).getCurrentFileName();
            accountId = ((DownloadProgressHolder) observable).getCurrentProgress();
        }
    }

    /**
     * Must run after the presenter is created, because the presenter itself is the click listener
     * for both buttons; with the order reversed, null listeners would be set.
     */
    private void registerListner(){
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);

        startDownloadService();
    }

    /**
     * Sends a plain intent with no extras; does nothing before onAttach has stored an activity.
     */
    private void startDownloadService(){
        if(activity == null){
            return;
        }
        Intent itnt = new Intent();
        itnt.setClass(activity,VideoDownloadService.class);
        activity.startService(itnt);
    }

    public void selectAll(){
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relabels the select-all button for the selected state, then shows the count most
                // recently set through setSelectedCount.
                selectAllButton.setText("取消全选");
                updateDeleteButton(selectedCount);
            }
        });

    }

    public void deselectAll(){
        if(activity == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectAllButton.setText("全选");
                // Resets the label and passes a count of 0, which restores the delete button's
                // plain text.
                updateDeleteButton(0);
            }
        });
    }

    /**
     * Returns the activity stored in onAttach instead of asking the host, so it is null until the
     * fragment is attached.
     */
    @Override
    public Context getContext(){
        return this.activity;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The cast requires the host context to be an Activity; both onAttach overloads set the
        // same field.
        this.activity = (Activity)context;
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        initViews(inflater);

        // The presenter receives this fragment so it can call back into methods such as loadItems
        // and updateDeleteButton.
        presenter = new VideoDownloadingPresenter(this);

        downloadManager = DownloadProgressHolder.getInstance();
        downloadObserver = new DownloadObserver();
        // Added before registerListner starts the service, so this observer is already subscribed
        // when the service begins.
        downloadManager.addObserver(downloadObserver);

        registerListner();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes so the singleton holder stops notifying this fragment after its views are
        // gone; the field is nulled so a repeated call skips the removal.
        if(downloadManager != null && downloadObserver != null){
            downloadManager.deleteObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // presenter is null if onCreateView never ran, so the cleanup calls are guarded.
        if(presenter != null){
            presenter.unregister();
            presenter.stopRefreshTimer();
        }
    }

    public void setSelectedCount(int sc){
        selectedCount = sc;
    }

    /**
     * Negative counts are ignored; only a count of 0 changes the label, and any other count leaves
     * the current text as it is.
     */
    public void updateDeleteButton(final int count){
        if(count < 0){
            return;
        }

        if(activity == null){
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(count == 0){
                    deleteButton.setText("删除");
                }

            }
        });
    }

    public void setListScrolling(boolean scrolling){
        if(listView != null){
            listView.setScrolling(scrolling);
        }
    }

    public void initViews(LayoutInflater inflater){
        rootView = inflater.inflate(LayoutRes2.activity_video_downloading, null);

        TextView returnTv = (TextView)rootView.findViewById(ViewIds.activity_download_return_text);

        listView = (DownloadingListView)rootView.findViewById(ViewIds.activity_downloading_listview);

        RelativeLayout layoutButtonBar = (RelativeLayout)rootView.findViewById(ViewIds.activity_downloading_rl_bottom);

        selectAllButton = (Button)rootView.findViewById(ViewIds.activity_downloading_btn_selectall);
        deleteButton = (Button)rootView.findViewById(ViewIds.activity_downloading_btn_delete);
    }

    /**
     * Returns without effect if the list view, the entities, the adapter or the activity is
     * missing.
     */
    public void loadItems(final VideoDownloadingAdapter adapter, final List<VodDownLoadMyEntity> entities){
        if(listView == null || entities == null){
            return;
        }

        if(adapter == null){
            return;
        }

        if(activity == null){
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // accountName and accountId are read when the runnable runs on the UI thread, not
                // when loadItems is called.
                adapter.setData(entities, accountName, accountId);
            }
        });
    }

    public void setAdapter(final VideoDownloadingAdapter adapter){
        if(listView == null){
            return;
        }

        if(activity == null){
            return;
        }

        // Posted to the UI thread like the other view updates, so it may be called from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setAdapter(adapter);
            }
        });
    }

    /**
     * Registers a view with the list for its touch blocking; a null view or a missing list makes
     * this a no-op.
     */
    public void setBlockTouchView(View view){
        if(view != null && listView != null){
            listView.setBlockTouchEventView(view);
        }

    }


}
