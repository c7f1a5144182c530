/*
 * Builds TranscriptActivity's ticket tabs as ViewPager pages, one per ticket id, starting with a
 * single placeholder tab until updateModel supplies real data. updateModel takes references to the
 * view model's lists and student info, then calls notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, every page is rebuilt after that call. Each page shows its ticket and
 * masks the one equal to the student's certificate number. A tap on the page's image opens
 * AdmissionTicketActivity for that index and finishes the current activity.
 */
package com.app.course.ui.transcript.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.viewpager.widget.PagerAdapter;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.databinding.TscriptTicketItemBinding;
import com.app.course.entity.StuInfoEntity;
import com.app.course.ui.transcript.AdmissionTicketActivity;
import com.app.course.ui.transcript.TranscriptActivity;
import com.app.course.ui.transcript.vmodel.TranscriptVModel;

public class TranscriptTabAdapter extends PagerAdapter {

    private TranscriptActivity activity;
    private ObservableArrayList<Integer> packageIds;
    private ObservableArrayList<Integer> ordDetailIds;
    /**
     * The field starts as its own list so the placeholder can be added. updateModel replaces it
     * only with a non-empty list, so an empty update keeps the current tabs.
     */
    private ObservableArrayList<String> ticketIds = new ObservableArrayList<>();
    private StuInfoEntity stuInfo;
    /**
     * certNo starts empty and is reset to empty when the info has none, so certNo.equals never
     * runs on a null receiver.
     */
    private String certNo = "";
    /**
     * Holds only the binding of the most recently inflated page.
     */
    private TscriptTicketItemBinding ticketItemBinding;

    public TranscriptTabAdapter(TranscriptActivity activity) {
        this.activity = activity;
        /** 若某个学生没有添加过准考证信息，Tab需要显示“未添加” **/
        ticketIds.add("未添加");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the inflated root views themselves, which isViewFromObject matches by
        // identity.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return ticketIds.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {

        ticketItemBinding = TscriptTicketItemBinding.inflate(LayoutInflater.from(activity),
                container, false);

        View view = ticketItemBinding.getRoot();

        // setSize gives the layout the total tab count.
        ticketItemBinding.setSize(ticketIds.size());

        // The first tab gets its own text color, and the other tabs keep the layout's color.
        if (position == 0) {
            ticketItemBinding.tscriptTicket.setTextColor(ContextCompat.getColor(activity, ColorRes2
                    .color_value_323232));
        }

        if (ticketIds == null || ticketIds.size() == 0) {
        } else {
            String ticket = ticketIds.get(position);
            if (certNo.equals(ticket)) {
                // Only a ticket that equals certNo and has at least 15 characters is masked. It
                // keeps its first 4 and last 4 characters around eight stars, so
                // ABCDEFGHIJKLMNOPQR becomes ABCD********OPQR.
                if (ticket.length() >= 15) {
                    /** 保留证件号的前4位和后4位，中间部分用********显示 **/
                    ticket = ticket.substring(0, 4) + "********" + ticket.substring
                            (ticket.length() - 4, ticket.length());
                }
            }
            ticketItemBinding.setTicketNumber(ticket);
        }

        bindTicketClick(ticketItemBinding.tscriptTicketImage, position);

        container.addView(view);

        return view;
    }

    /**
     * 点击准考证，跳转准考证页面
     **/
    private void bindTicketClick(View tscriptTicketImage, int position) {

        // The position is stored as the view's tag and read back on click, so the listener does
        // not capture the index.
        tscriptTicketImage.setTag(position);
        tscriptTicketImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                // With no package or order-detail ids, as on the placeholder tab before
                // updateModel, the tap does nothing.
                if (packageIds == null || packageIds.size() == 0 || CollectionUtils.isEmpty(ordDetailIds)) {
                } else {
                    // The same index is read from all three lists, so they must stay
                    // index-aligned.
                    int packageId = packageIds.get(index);
                    int ordDetailId = ordDetailIds.get(index);
                    String ticketId = ticketIds.get(index);
                    UserActionLog.recordAction(activity, "score_look", "scorepage", AccountUtils
                            .getUserId(activity));
                    activity.startActivity(AdmissionTicketActivity.newIntent(activity, stuInfo,
                            ticketId, packageId, ordDetailId, 0));
                    activity.finish();
                }
            }
        });
    }

    public void updateModel(TranscriptVModel vModel) {

        stuInfo = vModel.modelStuInfo;
        packageIds = vModel.packageIdList;
        ordDetailIds = vModel.ordDetailIdList;
        ObservableArrayList<String> temp = vModel.ticketIdList;
        if (temp.size() != 0) {
            ticketIds = temp;
        }
        int size = ticketIds.size();
        if (size == 0 || size == 1) {
            activity.adjustTabLayoutWidth();
        }

        if (vModel.modelStuInfo != null) {
            certNo = vModel.modelStuInfo.getCertNo();
        }
        if (certNo == null) {
            certNo = "";
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so updated tickets and the new certNo mask appear.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
