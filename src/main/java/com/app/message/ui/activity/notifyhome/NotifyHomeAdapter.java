/*
 * Feeds one recycler list built from two lists: notify entries come first, then interaction
 * entries, and a single position runs across both. A notify entry of message type 5 becomes a
 * title row whose unread number is the interaction unread count. Other notify entries become
 * notify rows, and interaction entries become interaction rows. The field unreadCount is shared by
 * setInteractList, setNotifyList, appendInteractList and the click handlers, so the title row gets
 * the count whichever list is loaded first. Clicks open the matching page, mark the entry read and
 * redraw the list.
 */
package com.app.message.ui.activity.notifyhome;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.greendao.entity.InteractEntity;
import com.app.core.greendao.entity.NotifyReadInterface;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class NotifyHomeAdapter extends BaseRecyclerAdapter<NotifyBaseHolder>{
    private Context context;
    private LayoutInflater inflater;

    /**
     * Positions below notifyList.size() come from notifyList, and the rest are offset into
     * interactList: with 3 notify entries, position 5 reads interactList index 2. A position past
     * the combined size fails in List.get.
     */
    private NotifyReadInterface getItem(int position) {
        if (position <= notifyList.size() - 1) {
            return notifyList.get(position);
        }
        return interactList.get(position - notifyList.size());
    }

    @Override
    public int _getItemCount() {
        return notifyList.size() + interactList.size();
    }

    @Override
    public int _getItemViewType(int position) {
        NotifyReadInterface notify = getItem(position);
        if (notify instanceof NotifyEntity) {
            return (((NotifyEntity) notify).getMessageType()==5) ? 2 : 1;
        } else {
            return 3;
        }
    }

    /**
     * notifyList is drawn above interactList, and both are replaced or extended only through the
     * setters below.
     */
    private List<NotifyReadInterface> notifyList = new ArrayList<>();
    private List<NotifyReadInterface> interactList = new ArrayList<>();

    public NotifyHomeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unread interaction count given by setInteractList; the interaction click handler lowers it
     * and appendInteractList reads it to mark unread entries in later pages.
     */
    private int unreadCount;

    /**
     * Type-5 entries are skipped because their unread state is the interaction count, not their
     * own flag; the first other unread entry returns true, and an empty list returns false.
     */
    public boolean hasUnreadNotify() {
        if (CollectionUtils.isEmpty(notifyList)) return false;
        for (NotifyReadInterface notifyReadInterface : notifyList) {
            if (notifyReadInterface instanceof NotifyEntity){
                int type=((NotifyEntity)notifyReadInterface).getMessageType();
                if (type ==5){
                    continue;
                }
            }
            if (!notifyReadInterface.isRead()) {
                return true;
            }
        }
        return false;
    }

    /**
     *  验证这个列表中的notifyEntity，remark都是空的
     */
    public boolean allRemarksEmpty() {
        // An empty list returns false, so true means there is at least one entry and none of them
        // has a remark.
        if (CollectionUtils.isEmpty(notifyList)) return false;
        boolean allEmpty=true;
        for (NotifyEntity entity : (List<NotifyEntity>)(List)notifyList){
            // Once a non-empty remark is seen the &= keeps the result false for the rest of the
            // loop.
            allEmpty&=TextUtils.isEmpty(entity.getRemark());
        }
        return allEmpty;
    }



    // 前 unreadCount 条互动标为未读
    private void markInteractRead(List<? extends NotifyReadInterface> models, int unreadCount) {
        // Only the first unreadCount entries are set unread, and the entries after them keep the
        // state they arrived with; a count larger than the list marks every InteractEntity in it.
        for (int i = 0; i < models.size(); i++) {
            NotifyReadInterface model = models.get(i);
            if (i < unreadCount) {
                if (model instanceof InteractEntity) {
                    ((InteractEntity) model).setRead(false);
                }
            }
        }
    }

    @Override
    public NotifyBaseHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1, 2 and 3 map to the notify, interaction title and interaction layouts,
        // which are the only values _getItemViewType returns; any other value gives null.
        return (viewType==1)?
                new NotifyHolder(inflater.inflate(LayoutRes.item_notify_home_notify, parent, false))
                :(viewType==2)? new InteractTitleHolder(inflater.inflate(LayoutRes.item_notify_home_interact_title, parent, false)):
                (viewType==3)? new InteractHolder(inflater.inflate(LayoutRes.item_notify_home_interact, parent, false)):null;
    }

    public void setInteractList(List<? extends NotifyReadInterface> interactList, int unReadCount) {
        // On empty input the stored unreadCount is also left unchanged.
        if (CollectionUtils.isEmpty(interactList)) {
            return; //这里做了处理，禁止往ui推空数据。原有的数据将不会被重置掉
        }

        this.interactList.clear();
        this.interactList.addAll(interactList);
        this.unreadCount = unReadCount; //本地未读数量
        // The count is pushed into the type-5 notify entries that are already loaded, then the
        // head of the new list is marked: with unReadCount 3 and 10 entries, indices 0 to 2 become
        // unread.
        updateUnreadCount(unReadCount);
        markInteractRead(interactList, unReadCount);
    }

    public void setNotifyList(List<? extends NotifyReadInterface> notifyList) {
        if (CollectionUtils.isEmpty(notifyList)) {
            return;
        }
        // The stored count is written into the incoming type-5 entries before they replace the
        // list, so a title row keeps the interaction count even when the interaction list was
        // loaded first.
        applyUnreadNum(notifyList, unreadCount);
        this.notifyList.clear();
        this.notifyList.addAll(notifyList);
    }

    public int getNotifyCount(){
        return this.notifyList.size();
    }

    /**
     * Every NotifyEntity of message type 5 in the list gets the count; entries of other types and
     * non-NotifyEntity entries are left untouched.
     */
    private void applyUnreadNum(List<? extends NotifyReadInterface> notifyModels, int unReadCount) {
        if (CollectionUtils.isEmpty(notifyModels)) return;
        for (NotifyReadInterface model : notifyModels) {
            if (model instanceof NotifyEntity) {
                //将未读数量放入互动提醒
                if (((NotifyEntity) model).getMessageType() == 5) {
                    ((NotifyEntity) model).setUnReadnum(unReadCount);
                }
            }
        }
    }

    public void appendInteractList(List<? extends NotifyReadInterface> models) {
        if (CollectionUtils.isEmpty(models)) return;
        // This check must run before addAll because it needs the old size: with unreadCount 13 and
        // 10 interactions already loaded, the first 3 appended entries are marked unread.
        if (unreadCount > this.interactList.size()) {
            markInteractRead(models, (unreadCount - this.interactList.size()));
        }
        this.interactList.addAll(models);
    }

    /**
     * Updates only the notify entries already held; the caller keeps the unreadCount field itself
     * in step.
     */
    private void updateUnreadCount(int unReadCount) {
        applyUnreadNum(notifyList, unReadCount);
    }

    /**
     * Returns null when the list is empty or when its last entry is not an InteractEntity.
     */
    public InteractEntity getLastInteract() {
        if (CollectionUtils.isEmpty(interactList)) return null;
        NotifyReadInterface tmp = interactList.get(interactList.size() - 1);
        if (tmp instanceof InteractEntity) {
            return (InteractEntity) tmp;
        }
        return null;
    }

    @Override
    public void _onBindViewHolder(NotifyBaseHolder holder, int position) {
        // Listeners are set again on every bind, and each handler reads the entry again through
        // getItem using the bound position when it is clicked.
        holder.bind(getItem(position));
        if (holder instanceof NotifyHolder){
            ((NotifyHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotifyReadInterface notify = getItem(position);
                    if (notify instanceof NotifyEntity) {
                        NotifyEntity notifyEntity = (NotifyEntity) notify;
                        int messagetype=notifyEntity.getMessageType();
                        // Only message types 1 to 4 react: types 1 to 3 open the notify list for
                        // that type and each logs its own label, while type 4 logs and then opens
                        // the likes page.
                        if (1==messagetype ||2==messagetype
                                ||3==messagetype
                                ||4==messagetype){
                            if (1==messagetype){
                                RouteNavigator.openNotifyList(messagetype);
                                UserActionLog.recordAction(context,"Xuexi_tongzhi",
                                        "tongzhi",-1);
                            }else if (2==messagetype){
                                RouteNavigator.openNotifyList(messagetype);
                                UserActionLog.recordAction(context,"Huodong_tongzhi",
                                        "tongzhi",-1);
                            }else if (3==messagetype){
                                RouteNavigator.openNotifyList(messagetype);
                                UserActionLog.recordAction(context,"System_tongzhi",
                                        "tongzhi",-1);
                            }
                            else {
                                //赞我的
                                UserActionLog.recordAction(context,"Receive_zan",
                                        "tongzhi",-1);
                                RouteNavigator.openLikeMePage();
                            }
                            // Only the count is zeroed here; the entry's read flag is not changed,
                            // and the whole list is redrawn.
                            if (!notifyEntity.isRead()) {
                                notifyEntity.setUnReadnum(0);
                                NotifyHomeAdapter.this.notifyDataSetChanged();//只重置当前点击item的未读数
                            }
                        }
                    }
                }
            });
        }else if (holder instanceof InteractHolder) {
            InteractHolder interactHolder = (InteractHolder) holder;
            interactHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotifyReadInterface notify = getItem(position);
                    if (notify instanceof InteractEntity) {
                        InteractEntity interactEntity = (InteractEntity) notify;
                        // The reply type picks the page to open, and a type outside 1 to 9 opens
                        // nothing but still goes through the read handling below.
                        int type=((InteractEntity) notify).getReplyType();
                        String message = "onClick: " +type+"回答了你问题的人"+
                                interactEntity.getFromUserNickname()+"   message评论你的帖子的人："+
                                interactEntity.getReplyUserNickName()+
                                "oripost"+interactEntity.getOriPostSlaveId();
                        // 按回复类型跳转到对应页面
                        switch (type) {
                            case 1:
                                RouteNavigator.openFloor(interactEntity.getReplyPostSlaveId(),interactEntity.getReplyUserNickName(),true);
                                break;
                            // Types 2 and 3 open the floor reply from the original post's slave
                            // id, while type 9 calls the same route with the reply post's slave
                            // id.
                            case 2:
                            case 3:
                                RouteNavigator.openFloorReply(interactEntity.getOriPostSlaveId(), interactEntity.getReplyUserId(), interactEntity.getReplyPostReplyId(), interactEntity.getReplyUserNickName(),true);
                                break;
                            case 4:
                                RouteNavigator.openAnswerDetail(interactEntity.getFromServiceId(), interactEntity.getFromUserNickname(),true);
                                break;
                            case 5:
                                RouteNavigator.openAnswerFloor(interactEntity.getFromServiceId(), interactEntity.getFromUserNickname(),true);
                                break;
                            case 6:
                                RouteNavigator.openAnswerFloorReply(interactEntity.getToServiceId(), interactEntity.getFromUserId(), interactEntity.getFromServiceId(), interactEntity.getFromUserNickname(),true);
                                break;
                            case 7:
                                RouteNavigator.openQuestionDetail(interactEntity.getFromServiceId(), interactEntity.getFromUserNickname(),true);
                                break;
                            case 8:
                                // Type 8 is the one route that goes through BbsNavigator, and it
                                // passes only the original post's master id.
                                BbsNavigator.openPostDetail(interactEntity.getOriPostMasterId());
                                break;
                            case 9:
                                RouteNavigator.openFloorReply(interactEntity.getReplyPostSlaveId(),interactEntity.getReplyUserId(), interactEntity.getReplyPostReplyId(), interactEntity.getReplyUserNickName(),true);
                                break;
                        }

                        // A first click on an unread interaction lowers the shared count without
                        // going below zero, pushes it into the title row, marks the entry read and
                        // redraws everything: a count of 2 becomes 1 on the title row.
                        if (!interactEntity.isRead()) {
                            if (unreadCount > 0) {
                                unreadCount--;
                                updateUnreadCount(unreadCount);
                            }
                            interactEntity.setRead(true);
                            NotifyHomeAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            });
            // The avatar and the name both open the profile of getInteractUserId, with listeners
            // set separately from the row click.
            interactHolder.interactUserImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotifyReadInterface notify = getItem(position);
                    if (notify instanceof InteractEntity) {
                        RouteNavigator.openUserProfile(((InteractEntity) notify).getInteractUserId());
                    }
                }
            });
            interactHolder.interactName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NotifyReadInterface notify = getItem(position);
                    if (notify instanceof InteractEntity) {
                        RouteNavigator.openUserProfile(((InteractEntity) notify).getInteractUserId());
                    }
                }
            });
        }
    }
}
