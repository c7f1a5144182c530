/*
 * Renders a robot answer followed by an optional two-column grid of tappable items. The
 * constructor sets up the grid, its divider and one adapter that is reused for every bind. It also
 * caches the content view's layout params. bindShowList decodes the message's extra JSON and
 * content JSON, shows the answer text, and then either hides the grid or fills it. Tapping an item
 * reports a stat, sends a new message through the presenter's view, and passes the bound position
 * to the caller's listener. setSession must run before any tap, because the tap handler reads the
 * session id.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultFaqExtraEntity;
import com.app.core.greendao.imentity.ConsultRobotAnswerEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.JsonUtils;
import com.app.core.utils.stats.SlogParams;
import com.app.core.utils.stats.SlogStatisticUtil;
import com.app.message.ColorRes2;
import com.app.message.DrawableIds;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.im.common.NotifyUtils;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.sunconsult.ShowListViewAdapter;
import com.app.message.utils.RecycleViewLineDivider;

public class ConsultShowListHolderViewrv extends BaseChatHolderrv {
    private RecyclerView showList;
    private TextView tvContent;

    private ShowListViewAdapter adapter;
    private SessionEntity session;
    /**
     * Decoded from the message's extra JSON on each bind; its show list decides whether the grid
     * appears.
     */
    private ConsultFaqExtraEntity faqExtra;
    /**
     * The content view's own layout params object, changed in place on every bind.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Decoded from the message content on each bind; the tap handler reads this field when tapped,
     * not when bound.
     */
    private ConsultRobotAnswerEntity robotAnswerEntity;

    public ConsultShowListHolderViewrv(View itemView) {
        super(itemView);
        showList = (RecyclerView) itemView.findViewById(MessageViewIds.show_list);
        tvContent = (TextView) itemView.findViewById(MessageViewIds.tv_content);
        showList.setLayoutManager(new GridLayoutManager(context, 2));
        // Divider sizes are converted from 8.5dp and 10dp to pixels, and the divider is drawn in
        // white.
        showList.addItemDecoration(new RecycleViewLineDivider(context, 1, (int) DensityUtils.dp2px(context, 8.5f), (int) DensityUtils.dp2px(context, 10F), context.getResources().getColor(ColorRes2.white)));
        adapter = new ShowListViewAdapter(context);
        showList.setAdapter(adapter);
        layoutParams = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
    }

    public void setSession(SessionEntity session) {
        this.session = session;
    }


    @Override
    protected void setLoadingState(boolean loading) {

    }

    @Override
    boolean hasFailureView() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    public void bindShowList(MessageEntity message, GroupMemberEntity member,
                             UserInfoEntity userInfo, boolean isLastOfTimestamp,
                             boolean ignoreFailed, BaseChatPresenter<ChatView> callback, int position, ShowItemClickListener itemClickListener) {
        messageEntity = message;
        groupMemberEntity = member;
        this.callback = callback;

        setTime(message.getMessageTime(), isLastOfTimestamp);
        setStatus(message.getSendStatus());
        avatarView.setTag(-1);
        Uri avatar = UriUtil.getUriForResourceId(DrawableIds.robot_icon_sxd);
        String name = context.getString(StringResources.ai_robot_name);
        setAvatar(avatar, 0);
        setName(name, -1, ConsultType.TEACHER);
        // Both JSON strings are decoded on every bind, so a recycled holder always reflects the
        // current message.
        faqExtra = JsonUtils.fromJson(message.getExtra(), ConsultFaqExtraEntity.class);
        robotAnswerEntity = JsonUtils.fromJson(message.getContent(), ConsultRobotAnswerEntity.class);
        tvContent.setText(robotAnswerEntity.getAnswer());

        // The end margin is set in both branches because the params object is shared across binds.
        // Without this, a recycled holder would keep the previous message's margin: 60dp when the
        // grid is hidden, 19.8dp when it is shown.
        if (CollectionUtils.isEmpty(faqExtra.getShowList())) {
            showList.setVisibility(View.GONE);
            layoutParams.setMarginEnd((int) DensityUtils.dp2px(context, 60F));
            tvContent.setLayoutParams(layoutParams);
        } else {
            showList.setVisibility(View.VISIBLE);
            layoutParams.setMarginEnd((int) DensityUtils.dp2px(context, 19.8f));
            tvContent.setLayoutParams(layoutParams);

            // The adapter also receives the message's show-list clickable flag along with the
            // items.
            adapter.updateItems(faqExtra.getShowList(), message.getShowListClickable());
            // The listener is replaced on every bind. position and itemClickListener are captured
            // from this bind, while session and robotAnswerEntity are read from fields at tap
            // time.
            adapter.setItemClickListener(content -> {
                SlogParams params = new SlogParams();
                params.putPs("showlist_content", content);
                SlogStatisticUtil.report(context, "click_robot_showlist", params);
                // The new message carries the session id narrowed to int, the tapped text and the
                // answer's msg id. It is handed to the presenter's view as a sent message.
                MessageEntity entity = NotifyUtils.buildShowListMsg(context, (int) session.getSessionId(), content, robotAnswerEntity.getMsgId());
                callback.getView().onMessageSent(entity);
                // The caller's listener is optional and is called only after the message has been
                // sent.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            });
        }
    }

    /**
     * Lets the caller learn the bound adapter position of the message whose grid item was tapped.
     */
    public interface ShowItemClickListener {
        void onItemClick(int position);
    }
}
