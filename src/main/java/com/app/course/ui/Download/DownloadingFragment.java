/*
 * Runs the downloading screen: it inflates a list plus a bottom bar with select-all and delete
 * buttons, creates a DownloadingPresenter that loads and refreshes the data, and sends both button
 * clicks to it. The presenter calls back into the public show, hide and update methods, and each
 * of these posts its view change through the attached activity's runOnUiThread, so callers need
 * not be on the main thread. While no activity is attached, these methods do nothing.
 * selectedCount is pushed in by the presenter and read back when the select-all label switches to
 * its cancel form. Edit mode is toggled here and forwarded to the presenter, which shows or hides
 * the bottom bar.
 */
package com.app.course.ui.Download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.List;

public class DownloadingFragment extends Fragment {
    /**
     * Replaced on every onCreateView; the previous presenter is unregistered first and its timer
     * and executor are stopped, so only one presenter keeps reloading.
     */
    private DownloadingPresenter presenter;

    private View rootView;
    private DownloadingListView listView;
    private RelativeLayout bottomLayout;
    private Button selectAllButton, deleteButton;

    /**
     * Last selection size pushed by the presenter; only showCancelSelectAll reads it, to refresh
     * the delete label.
     */
    private int selectedCount;
    /**
     * Set by both onAttach overloads; while it is null the UI methods skip their work.
     */
    private Activity activity;

    private boolean editMode = false;


    /**
     * One presenter serves as the listener for both buttons and tells them apart by view id, so
     * this must run after initViews and after the presenter exists.
     */
    private void registerListner() {
        selectAllButton.setOnClickListener(presenter);
        deleteButton.setOnClickListener(presenter);
    }

    public void showBottomBar() {
        if (activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void showCancelSelectAll() {
        if (activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectAllButton.setText("取消全选");
                    // Uses the stored count, so the presenter sets it before asking for this
                    // label; selectAll does that in that order.
                    updateDeleteButton(selectedCount);

                }
            });
        }
    }

    public void showSelectAll() {
        if (activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    selectAllButton.setText("全选");
                    // Clears the count from the delete label whatever selectedCount holds.
                    updateDeleteButton(0);

                }
            });
        }
    }

    public void hideBottomBar() {
        if (activity != null) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context would throw
        // ClassCastException here.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Views must exist before registerListner dereferences the buttons.
        initViews(inflater);
        if (presenter != null) {
            presenter.unregisterFromActivity();
            presenter.cancelRefreshTimer();
        }
        // The constructor reads getActivity(), starts the first load and schedules the one-second
        // refresh.
        presenter = new DownloadingPresenter(this);
        registerListner();
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the refresh timer and executor so no reload runs against a destroyed fragment.
        if (presenter != null) {
            presenter.unregisterFromActivity();
            presenter.cancelRefreshTimer();
        }
        // Leaving edit mode on destroy calls exitEditMode, which turns off the adapter's edit mode
        // and hides the bar.
        if (editMode) {
            toggleEditMode(null);
        }
    }

    public void setSelectedCount(int i) {
        selectedCount = i;
    }

    public void updateDeleteButton(final int count) {
        // Negative counts are ignored. Zero shows the plain label, and other counts show the
        // count in the label.
        if (count < 0) return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        deleteButton.setText("删除");
                    } else {
                        // For example, a count of 3 shows "删除(3)".
                        deleteButton.setText("删除(" + count + ")");
                    }
                }
            });
        }
    }

    public void setListScrolling(final boolean isScrolling) {
        // listView is null before onCreateView, so early calls are dropped instead of failing.
        if (listView == null || activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setScrolling(isScrolling);
            }
        });
    }

    private void initViews(LayoutInflater inflater) {


        rootView = inflater.inflate(LayoutRes2.activity_downloading, null);
        listView = rootView.findViewById(ViewIds.activity_downloading_listview);
        bottomLayout = rootView.findViewById(ViewIds.activity_downloading_rl_bottom);
        selectAllButton = rootView.findViewById(ViewIds.activity_downloading_btn_selectall);
        deleteButton = rootView.findViewById(ViewIds.activity_downloading_btn_delete);
    }

    public void setBlockTouchView(final View view) {
        if (view == null || listView == null) return;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list then hands every touch event to this view until the gesture ends
                    // with up or cancel.
                    listView.setBlockTouchEventView(view);
                }
            });
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
    }

    public void updateAdapterData(final DownloadingResourceAdapter adapter, final List<DownloadIndexEntity> entities) {
        if (listView == null || activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The entities list may be the presenter's own list, which it refills in place
                // before calling this.
                adapter.setEntities(entities);
            }
        });
    }

    public void setAdapter(final DownloadingResourceAdapter adapter) {
        if (listView == null || activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setAdapter(adapter);
            }
        });
    }


    /**
     * The view argument is not read; onDestroy passes null.
     */
    public void toggleEditMode(View view) {
        if (presenter == null) return;
        editMode = !editMode;
        if (editMode) presenter.enterEditMode();
        else presenter.exitEditMode();
    }
}
