/*
 * Shows an address book as collapsible sections, one per AddrBookEntity. Each entity's contacts
 * are read from its SparseArray under the ordinal of its header type and drawn as friend, teacher
 * or group rows. The entities list is the shared state: appendEntities and replaceEntities change
 * it and refresh every section, while bind and click code looks up the section's entity by index.
 * Header clicks toggle collapse, except for empty friend or group sections, which show a toast
 * instead. Row, avatar and footer clicks go to the context only when it implements AddrBookView.
 */
package com.app.message.ui.addrbook;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.TeacherEntity;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.DrawableRes;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.entity.AddrBookEntity;
import com.app.message.entity.ContactType;
import com.app.message.widget.SectioningAdapter;
import com.app.core.utils.CollectionUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class AddrBookAdapter extends SectioningAdapter {
    /**
     * Sections in display order; every section index used by the bind and click methods is a
     * position in this list.
     */
    private List<AddrBookEntity> entities = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Only affects the FRIEND section's footer. A new value takes effect the next time that footer
     * is bound, because the setter sends no refresh.
     */
    private boolean showMyContactsFooter = false;
    /**
     * Set only when the context passed in implements AddrBookView; otherwise it stays null, and
     * every use checks for null first.
     */
    private AddrBookView callback;

    public AddrBookAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (context instanceof AddrBookView) {
            callback = (AddrBookView) context;
        }
    }

    @Override
    public int getSectionCount() {
        return entities.size();
    }

    @Override
    public int getSectionItemCount(int sectionIndex) {
        AddrBookEntity addrBookEntity = entities.get(sectionIndex);
        SparseArray<List> array = addrBookEntity.getContactsList();
        if (array != null && array.size() > 0) {
            List entities = array.get(addrBookEntity.getHeaderType().ordinal());
            if (!CollectionUtils.isEmpty(entities)) {
                return entities.size();
            }
        }
        return 0;
    }

    @Override
    public boolean hasHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean hasFooter(int sectionIndex) {
        return true;
    }

    void toggleSectionCollapse(int sectionIndex) {
        String TAG = "onToggleSectionCollapse() called with: sectionIndex = [" + sectionIndex + "]";
        // Inverts the adapter's current state for this section: collapsed becomes expanded and
        // expanded becomes collapsed.
        boolean collapsed = !isSectionCollapsed(sectionIndex);
        setSectionIsCollapsed(sectionIndex, collapsed);
    }

    /**
     * Adds the new sections after the existing ones. An empty list returns early without
     * notifying.
     */
    public void appendEntities(List<AddrBookEntity> entities) {
        if (CollectionUtils.isEmpty(entities)) {
            return;
        }

        this.entities.addAll(entities);
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Drops any current sections before adding the new ones, then refreshes every section; unlike
     * appendEntities, it notifies even when the new list is empty.
     */
    public void replaceEntities(List<AddrBookEntity> entities) {
        if (!com.app.core.utils.CollectionUtils.isEmpty(this.entities)) {
            this.entities.clear();
        }
        this.entities.addAll(entities);
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public AddrBookAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View view = inflater.inflate(LayoutRes.item_addr_book_header, parent, false);
        return new HeaderViewHolder(view);
    }

    public void setShowMyContactsFooter(boolean show) {
        showMyContactsFooter = show;
    }

    @Override
    public SectioningAdapter.FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        View view = inflater.inflate(LayoutRes.layout_footer_my_contacts, parent, false);
        return new MyContactsFooterViewHolder(view);
    }

    @Override
    public AddrBookAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View view = inflater.inflate(LayoutRes.item_addr_item_view, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int headerType) {
        AddrBookEntity addrBookEntity = entities.get(section);
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.updateFoldIcon(isSectionCollapsed(section));
        holder.addrHeaderTv.setText(addrBookEntity.getHeaderName());
    }

    @Override
    public void onBindFooterViewHolder(SectioningAdapter.FooterViewHolder viewHolder, int section, int footerType) {
        AddrBookEntity addrBookEntity = entities.get(section);
        MyContactsFooterViewHolder holder = (MyContactsFooterViewHolder) viewHolder;
        switch (addrBookEntity.getHeaderType()) {
            case FRIEND:
                holder.setExpanded(showMyContactsFooter);
                break;
            default:
                holder.setExpanded(false);
                break;
        }
    }

    /**
     * Inner class, so it reads the adapter's entities and context directly and can call its
     * collapse methods.
     */
    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder implements View.OnClickListener {
        TextView addrHeaderTv;
        View addrHeaderLine;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the title text listens for clicks, not the rest of the header row.
            addrHeaderTv.setOnClickListener(this);
        }

        /**
         * Collapsed sections show the closed icon and the divider line; expanded sections show the
         * opened icon and hide the line. The padding is 8dp in both states.
         */
        void updateFoldIcon(boolean sectionCollapsed) {
            if (sectionCollapsed) {
                addrHeaderTv.setCompoundDrawablePadding((int) DensityUtils.dipToPx(context, 8.0F));
                addrHeaderTv.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_addr_header_closed, 0, 0, 0);
                addrHeaderLine.setVisibility(View.VISIBLE);
            } else {
                addrHeaderTv.setCompoundDrawablePadding((int) DensityUtils.dipToPx(context, 8.0F));
                addrHeaderTv.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_addr_header_opened, 0, 0, 0);
                addrHeaderLine.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (view == addrHeaderTv) {
                int pos = getAdapterPosition();
                // A negative adapter position means the holder is no longer tied to a row, so the
                // click is ignored.
                if (pos < 0) return;
                int section = getSectionForAdapterPosition(pos);
                AddrBookEntity addrBookEntity = entities.get(section);
                // The header type's ordinal is the SparseArray key that holds this section's
                // contacts.
                int type = addrBookEntity.getHeaderType().ordinal();
                boolean canBeExpanded = true;
                String event = "";
                // FRIEND and GROUP sections with no contacts keep their state and show a toast
                // instead; TEACHER sections toggle even when they are empty.
                switch (addrBookEntity.getHeaderType()) {
                    case FRIEND:
                        event = "Address_friend_fold";
                        if (CollectionUtils.isEmpty((List) addrBookEntity.getContactsList().get(type))) {
                            showToast(view.getContext(), view.getContext().getResources().getString(StringResources.txt_no_friends));
                            canBeExpanded = false;
                        }
                        break;
                    case TEACHER:
                        event = "Address_teacher_fold";
                        break;
                    case GROUP:
                        event = "Address_group_fold";
                        if (CollectionUtils.isEmpty((List) addrBookEntity.getContactsList().get(type))) {
                            showToast(view.getContext(), view.getContext().getResources().getString(StringResources.txt_no_groups));
                            canBeExpanded = false;
                        }
                        break;
                }
                // The icon is updated here from the new state instead of waiting for the next
                // header bind.
                if (canBeExpanded) {
                    toggleSectionCollapse(section);
                    updateFoldIcon(isSectionCollapsed(section));
                }
                // The action is recorded even when the section could not expand. For a header type
                // outside the three cases, the event stays an empty string.
                UserActionLog.recordAction(addrHeaderTv.getContext(), event, "Address_book");
            }
        }
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int section, int itemType, int payloadType) {
        AddrBookEntity addrBookEntity = entities.get(section);
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        String imageUrl = "";
        String userName = "";
        String userPackageName = "";
        // Badge code: 1 shows the VIP icon, 2 shows the teacher icon, and any other value hides
        // both.
        int isVip = 0;
        int type = addrBookEntity.getHeaderType().ordinal();
        switch (addrBookEntity.getHeaderType()) {
            case FRIEND:
                MyfriendEntity myfriendEntity = (MyfriendEntity) ((List<MyfriendEntity>) addrBookEntity.getContactsList().get(type)).get(itemType);
                // A friend's avatar URI is built from the user id, not read from the entity.
                imageUrl = AccountUtils.buildUri(myfriendEntity.getUserId()).toString();
                userName = myfriendEntity.getUserNickName();
                isVip = myfriendEntity.getIsVip();
                break;
            case TEACHER:
                List<TeacherEntity> teacherEntities = (List<TeacherEntity>) addrBookEntity.getContactsList().get(type);
                userName = teacherEntities.get(itemType).getName() + "   \u73ed\u4e3b\u4efb";
                userPackageName = teacherEntities.get(itemType).getPackageName();
                isVip = 2;//显示老师的标志
                break;
            case GROUP:
                GroupEntity groupEntity = (GroupEntity) ((List<GroupEntity>) addrBookEntity.getContactsList().get(type)).get(itemType);
                imageUrl = groupEntity.getHeaderImage();
                userName = groupEntity.getGroupName();
                break;
        }
        // Set on every bind, including with the empty string that teacher rows and unmatched types
        // leave in place.
        holder.userAvatar.setImageURI(imageUrl);
        holder.userName.setText(userName);
        // The second text line appears only when a package name was set, which only the TEACHER
        // case does.
        if (!TextUtils.isEmpty(userPackageName)) {
            holder.userPackage.setVisibility(View.VISIBLE);
            holder.userPackage.setText(userPackageName);
        } else {
            holder.userPackage.setVisibility(View.GONE);
        }

        // Both badge views are set in every branch, so a recycled row cannot keep a badge from its
        // previous contact.
        if (isVip == 1) {
            holder.mVipSymbol.setVisibility(View.VISIBLE);
            holder.mTeacherSymbol.setVisibility(View.GONE);
        } else if (isVip == 2) {
            holder.mTeacherSymbol.setVisibility(View.VISIBLE);
            holder.mVipSymbol.setVisibility(View.GONE);
        } else {
            holder.mVipSymbol.setVisibility(View.GONE);
            holder.mTeacherSymbol.setVisibility(View.GONE);
        }
    }

    /**
     * Contact row. Clicks on the whole row open the contact through the callback; avatar clicks
     * act only for friends.
     */
    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder implements View.OnClickListener {

        RelativeLayout itemLayout;
        SimpleDraweeView userAvatar;
        TextView userName;
        TextView userPackage;
        ImageView mVipSymbol;
        ImageView mTeacherSymbol;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row and the avatar share one listener, and onClick tells them apart by the
            // clicked view.
            itemLayout.setOnClickListener(this);
            userAvatar.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            if (pos < 0) return;
            int section = getSectionForAdapterPosition(pos);
            // Turns the adapter position into the item's index within its section, the same index
            // onBindItemViewHolder used to fill this row.
            int type = getPositionOfItemInSection(section, pos);
            AddrBookEntity addrBookEntity = entities.get(section);
            int idx = addrBookEntity.getHeaderType().ordinal();
            // Stays 0 for groups. For teachers it holds the package id, but only the FRIEND avatar
            // check below reads it.
            int uid = 0;
            switch (addrBookEntity.getHeaderType()) {
                case FRIEND:
                    MyfriendEntity myfriendEntity = (MyfriendEntity) ((List<MyfriendEntity>) addrBookEntity.getContactsList().get(idx)).get(type);
                    uid = myfriendEntity.getUserId();
                    // Only whole-row clicks open the contact; avatar clicks go on to the check
                    // after the switch.
                    if (view == itemLayout && callback != null) {
                        callback.showFriend(myfriendEntity);
                    }
                    break;
                case TEACHER:
                    TeacherEntity teacherEntity = (TeacherEntity) ((List<TeacherEntity>) addrBookEntity.getContactsList().get(idx)).get(type);
                    uid = teacherEntity.getPackageId();
                    if (view == itemLayout && callback != null) {
                        callback.showTeacher(teacherEntity);
                    }
                    break;
                case GROUP:
                    GroupEntity groupEntity = (GroupEntity) ((List<GroupEntity>) addrBookEntity.getContactsList().get(idx)).get(type);
                    if (view == itemLayout && callback != null) {
                        callback.showGroup(groupEntity);
                    }
                    break;
            }

            if (view == userAvatar) {
                // Avatar clicks do something only on FRIEND rows with a positive user id. On
                // teacher or group rows they have no effect.
                if (addrBookEntity.getHeaderType() == ContactType.FRIEND && uid > 0) {
                    if (callback != null) {
                        callback.showFriendCount(uid);
                    }
                }
            }
        }
    }

    /**
     * Footer row that is either 60dp tall and clickable, or collapsed to zero height and hidden.
     */
    private class MyContactsFooterViewHolder extends FooterViewHolder implements View.OnClickListener {

        private int footerHeightPx = 0;

        public MyContactsFooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // Converts 60dp to pixels once, using this view's display metrics; for example, a
            // density of 2.0 gives 120px.
            footerHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, itemView.getContext().getResources().getDisplayMetrics());
        }

        public void setExpanded(boolean expanded) {
            if (expanded) {
                itemView.setVisibility(View.VISIBLE);
                // The height is written into the view's existing layout params and also set as the
                // minimum height, so the row stays at 60dp.
                itemView.getLayoutParams().height = footerHeightPx;
                itemView.setMinimumHeight(itemView.getLayoutParams().height);
            } else {
                // Zero height together with GONE removes all of the footer's space in sections
                // that must not show it.
                itemView.getLayoutParams().height = 0;
                itemView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            int pos = getAdapterPosition();
            if (pos < 0) return;
            final int section = getSectionForAdapterPosition(pos);
            AddrBookEntity addrBookEntity = entities.get(section);
            // Only the FRIEND footer reacts to a click, by asking the callback to open the
            // interested-user list.
            switch (addrBookEntity.getHeaderType()) {
                case FRIEND:
                    if (callback != null) {
                        callback.showInterestedUserList();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void showToast(Context context, String content) {
        ToastUtils.showShort(context, content);
    }
}
