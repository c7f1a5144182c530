/*
 * Shows the sorted medal list as a fixed grid of three rows. setMedals stores the list and splits
 * its first nine entries into top, middle and bottom groups. onBindViewHolder picks the group for
 * a row position, and bindRow fills that row's left, center and right slots, its owned count and
 * its type text. Owned medals use the color image and others the grey one, and a tap opens
 * MedalDetailActivity with the tapped medal's row.
 */
package com.app.bbs.user.medal;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.ColorIds;
import com.app.bbs.LayoutIds;
import com.app.core.greendao.entity.MineMedalEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.ViewHolder> {


    /**
     * setMedals assigns the caller's list here without copying it; MedalActivity passes its own
     * medalEntities.
     */
    private List<MineMedalEntity> medals = new ArrayList<>();
    private MedalActivity activity;
    private ArrayList<MineMedalEntity> topMedals = new ArrayList<>();
    private ArrayList<MineMedalEntity> middleMedals = new ArrayList<>();
    private ArrayList<MineMedalEntity> bottomMedals = new ArrayList<>();
    /**
     * Each bind sets this only to pass the chosen group on to bindRow.
     */
    ArrayList<MineMedalEntity> currentRow;

    public MedalAdapter(MedalActivity activity) {
        this.activity = activity;
    }

    /**
     * Entries are split by position: indices 0 to 2 go to the top group, 3 to 5 to the middle and
     * 6 to 8 to the bottom. With eleven medals, entries 9 and 10 fall into no group and are never
     * shown.
     */
    private void groupMedals() {
        topMedals.clear();
        middleMedals.clear();
        bottomMedals.clear();
        for (int i = 0; i < medals.size(); i++) {
            MineMedalEntity entity = medals.get(i);
            if (i < 3) {
                topMedals.add(entity);
            } else if (i > 2 && i < 6) {
                middleMedals.add(entity);
            } else if (i > 5 && i < 9) {
                bottomMedals.add(entity);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first row shows the header.
        if (position == 0) {
            holder.header.setVisibility(View.VISIBLE);
        } else {
            holder.header.setVisibility(View.GONE);
        }
        currentRow = null;
        switch (position) {
            case 0:
                currentRow = topMedals;
                break;
            case 1:
                currentRow = middleMedals;
                break;
            case 2:
                currentRow = bottomMedals;
                break;
        }
        bindRow(holder, currentRow);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(LayoutIds.medal_item, parent, false));

    }

    @Override
    public int getItemCount() {
        // There are always three rows, one per group, even when fewer medals arrive.
        return 3;
    }

    private void bindRow(ViewHolder holder, ArrayList<MineMedalEntity> row) {
        if (row == null) {
            return;
        }
        // 3 items in a row
        int index = 0;  // current
        int owned = 0;  // owned medal number
        for (MineMedalEntity medal : row) {
            // determine is owned

            boolean isOwn = medal.getIsOwn() == 1;
            boolean isDisplay = medal.getIsDisplay() == 1;
            String url;
            if (isOwn) {
                url = medal.getMedalColorUrl();
            } else {
                url = medal.getMedalGreyUrl();
            }
            if (isOwn) {
                owned++;
            }
            // The text is rebuilt on each pass, so what remains after the loop covers the whole
            // row. For own flags 1, 0, 1 it goes "1/1", "1/2", "2/3" and ends at two owned out of
            // three.
            String number = String.format(Locale.CHINA, "%d/%d", owned, ++index);
            SpannableString spannableString = new SpannableString(number);
            int color = ContextCompat.getColor(activity, ColorIds.color_value_323232);
            // The span colors only the first character, which is the owned count as long as that
            // count has one digit.
            spannableString.setSpan(new ForegroundColorSpan(color), 0, 1, 0);
            holder.number.setText(spannableString);
            // index was already incremented while building the text, so the first medal gets 1 and
            // the left slot.
            if (index == 1) {   // left
                holder.leftMedal.setImageURI(url);
                holder.leftMedalDisplay.setVisibility(isDisplay? View.VISIBLE : View.GONE);
                holder.leftMedal.setOnClickListener(createMedalClickListener(row, medal.getMedalId()));
            } else if (index == 2) {    // middle
                holder.centerMedal.setImageURI(url);
                holder.centerMedalDisplay.setVisibility(isDisplay? View.VISIBLE : View.GONE);
                holder.centerMedal.setOnClickListener(createMedalClickListener(row, medal.getMedalId()));
            } else if (index == 3) {    // right
                holder.rightMedal.setImageURI(url);
                holder.rightMedalDisplay.setVisibility(isDisplay? View.VISIBLE : View.GONE);
                holder.rightMedal.setOnClickListener(createMedalClickListener(row, medal.getMedalId()));
            }

            // When several medals carry a type, the text left showing is the last non-empty one in
            // the row.
            String medalType = medal.getMedalType();
            if (TextUtils.isEmpty(medalType)) {
                continue;
            }
            holder.typeText.setText(medalType);
        }

    }

    /**
     * This passes the row's group, not the whole list, so the detail pager pages only through that
     * row's medals. Request code 1 leads back to MedalActivity.onActivityResult, which reloads.
     */
    private View.OnClickListener createMedalClickListener(final ArrayList<MineMedalEntity> medals, final int medalId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(
                        MedalDetailActivity.newIntent(
                                activity, medals, medalId,
                                activity.visitorUserId), 1);
            }
        };
    }

    /**
     * MedalAdapter$ViewHolder_ViewBinding fills these fields through ButterKnife.bind in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView centerMedal;

        SimpleDraweeView leftMedal;

        SimpleDraweeView rightMedal;

        ImageView centerMedalDisplay;

        ImageView leftMedalDisplay;

        ImageView rightMedalDisplay;

        TextView number;

        TextView typeText;

        View header;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Regrouping must happen before notifying, because binding reads only the three groups.
     */
    public void setMedals(List<MineMedalEntity> medals) {
        this.medals = medals;
        groupMedals();
        notifyDataSetChanged();
    }
}
