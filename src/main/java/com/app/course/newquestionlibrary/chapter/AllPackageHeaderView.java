/*
 * Shows a horizontal strip of package entries in which one entry is selected, and reports the
 * chosen entry to a listener. The constructor inflates the header layout, binds its RecyclerView
 * and attaches a SubjectHeaderAdapter built over the entities list. Data arrives through
 * setHeaderData or appendData. Both add to that list and then run the same selection path as a
 * user tap. onSubjectClick is the hub: it resets every entry's selected flag, refreshes the
 * adapter, scrolls the chosen item to a centring offset and notifies the listener.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.utils.DensityUtils;
import com.app.course.LayoutRes2;
import com.app.course.entity.AllPackageEntity;

import java.util.ArrayList;
import java.util.List;

public class AllPackageHeaderView extends LinearLayout implements SubjectHeaderAdapter.OnSubjectClickListener {

    /**
     * Assigned by the ButterKnife binding inside initViews, so it is null until the constructor
     * has run that step.
     */
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this list, and entries are only appended to it here, never
     * removed.
     */
    private List<AllPackageEntity> entities = new ArrayList<>();

    private SubjectHeaderAdapter adapter;

    /**
     * Left inset in pixels passed to scrollToPositionWithOffset so the selected item lands
     * centred; computed once in the constructor.
     */
    private int offset;
    private Context context;
    private ChildSelectListener listener;

    /**
     * Centres a 160dp-wide item by taking half of the leftover screen width. For example, a 1080px
     * screen at density 3 gives an item of 480px and an offset of (1080 - 480) / 2 = 300.
     */
    private int getOffset() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int itemWidth = (int) DensityUtils.dpToPx(context, 160.0F);
        return (screenWidth - itemWidth) / 2;
    }

    @Override
    public void onSubjectClick(int position) {
        // After this loop exactly one entry carries the selected flag, the one at position.
        for (int i = 0; i < entities.size(); i++) {
            AllPackageEntity entity = entities.get(i);
            if (i == position) {
                entity.setSelect(true);
            } else {
                entity.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                .scrollToPositionWithOffset(position, offset);
        // position must index an existing entry here, because entities.get is called with it.
        if (listener != null) {
            listener.onChildSelected(entities.get(position), position);
        }
    }

    public void setChildDataListener(ChildSelectListener l) {
        this.listener = l;
    }

    /**
     * Appends to any entries already present rather than replacing them, then selects index 0 of
     * the whole list.
     */
    public void setHeaderData(List<AllPackageEntity> childDataList) {
        this.appendData(childDataList, 0);
    }

    public interface ChildSelectListener {
        void onChildSelected(AllPackageEntity entity, int position);
    }

    public AllPackageHeaderView(Context context) {
        this(context, null);
    }

    public AllPackageHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * context is stored before initViews because both initViews and getOffset read the field.
     */
    public AllPackageHeaderView(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        offset = getOffset();
    }

    private void initViews() {
        // Inflated without attaching so the views can be bound first; the view is added to this
        // layout at the end of initViews.
        View v = LayoutInflater.from(context).inflate(LayoutRes2.all_subject_headerview, this, false);
        ButterKnife.bind(this, v);

        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Gives only the last item an 8dp right margin, so the end of the strip does not
                // touch the edge.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = (int) DensityUtils.dpToPx(context, 8.0F);
                }
            }
        });
        adapter = new SubjectHeaderAdapter(context, entities);
        adapter.setOnSubjectClickListener(this);
        mRecyclerView.setAdapter(adapter);
        addView(v);
    }

    /**
     * The default selection goes through onSubjectClick, so the listener fires on every append.
     * defaultSelectPosition counts over the whole list, including earlier entries.
     */
    public void appendData(List<AllPackageEntity> childDataList, int defaultSelectPosition) {
        entities.addAll(childDataList);
        adapter.notifyDataSetChanged();
        onSubjectClick(defaultSelectPosition);
    }
}
