/*
 * Displays an image message in any session type and opens a gallery on tap. setSession must be
 * called before bindImageMessage. bindImageMessage stores the message, the image list and the
 * presenter, loads the picture from a local file or a remote url, and picks a sender renderer by
 * session type. A tap sorts the image list by time and asks the presenter's view to show every
 * url, starting at this message. setLoadingState runs a cached frame animation on the loading
 * view.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.facebook.common.util.UriUtil;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;
import com.app.message.DrawableRes2;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.app.message.entity.ImageMessageInfo;
import com.app.message.im.common.IMDBHelper;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.utils.ChatImageSizer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ImgHolderViewrv extends BaseChatHolderrv {

    /**
     * Filled by ButterKnife; the constructor registers it as the long-press target and the click
     * source.
     */
    public SimpleDraweeView mChatImgDraweeView;

    /**
     * Handed in by bindImageMessage; showImagePreview sorts it in place, so the caller's list is
     * reordered.
     */
    private ArrayList<ImageMessageInfo> images;
    /**
     * Read by bindImageMessage and bindSingleChatAvatar; it stays null until setSession runs.
     */
    private SessionEntity session;
    /**
     * Created once by setLoadingState and reused across binds.
     */
    private AnimationDrawable frameAnimation;

    public ImgHolderViewrv(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        setLongPressTarget(mChatImgDraweeView, false);
        // Clicks reach onClick below, which passes them to the base holder first.
        mChatImgDraweeView.setOnClickListener(this);
    }

    /**
     * Used for REFUND sessions. Own messages show the signed-in user's avatar at level 1 with no
     * name. Other messages use the sender's portrait and name from the message, tag -1 and level
     * 0.
     */
    private void bindSenderAvatar(MessageEntity messageEntity, boolean isSameMember) {
        Uri uri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
        String showName = "";
        if (isSameMember) {
            uri = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
            avatarView.setTag(AccountUtils.getUserIdInt(context));
            setAvatar(uri, 1);
        } else {
            avatarView.setTag(-1);
            if (messageEntity != null){
                if (!TextUtils.isEmpty(messageEntity.getFromPortrait())) {
                    uri = Uri.parse(messageEntity.getFromPortrait());
                }
                showName = messageEntity.getFromName();
            }
            setAvatar(uri, 0);
        }
        setName(showName, -1, ConsultType.REFUND);
    }

    /**
     * Used for TEACHER sessions. It works like the refund variant but also sets the head
     * background from the sender identity. The identity stays 0 for own messages, for robot
     * senders and for a null message.
     */
    private void bindTeacherAvatar(MessageEntity messageEntity, boolean isSameMember) {
        Uri uri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
        String showName = "";
        int identity = 0;
        if (isSameMember) {
            uri = Uri.parse(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
            avatarView.setTag(AccountUtils.getUserIdInt(context));
            setAvatar(uri, 1);
        } else {
            avatarView.setTag(-1);
            if (messageEntity != null){
                // identity 6 is the AI robot
                if (messageEntity.getFromIdentity() != 6) {
                    if (!TextUtils.isEmpty(messageEntity.getFromPortrait())) {
                        uri = Uri.parse(messageEntity.getFromPortrait());
                    }
                    showName = messageEntity.getFromName();
                    identity = messageEntity.getFromIdentity();
                } else {
                    // The robot gets a bundled icon and a localized name in place of the message's
                    // portrait and name.
                    uri = UriUtil.getUriForResourceId(DrawableRes2.robot_icon_sxd);
                    showName = context.getString(StringResources.ai_robot_name);
                }
            }
            setAvatar(uri, 0);
        }
        setHeadBackground(identity);
        setName(showName, -1, ConsultType.TEACHER);
    }


    public void setSession(SessionEntity session) {
        this.session = session;
    }

    /**
     * Finds this message's place among all images and opens the gallery there. Example: after
     * sorting, the image ids are 5, 7 and 9 and this message id is 7, so current is 1 and
     * showImages gets three urls with index 1. If no id or local id matches, or the presenter has
     * no view, nothing opens.
     */
    public void showImagePreview() {
        if (com.app.core.utils.CollectionUtils.isEmpty(images)) return;
        // order by time; entries without a time go last
        Collections.sort(images, new Comparator<ImageMessageInfo>() {
            @Override
            public int compare(ImageMessageInfo lhs, ImageMessageInfo rhs) {
                if ((lhs == null || TextUtils.isEmpty(lhs.getTime()))
                        && (rhs == null || TextUtils.isEmpty(rhs.getTime()))) {
                    return 0;
                } else if (lhs == null || TextUtils.isEmpty(lhs.getTime())) {
                    return 1;
                } else if (rhs == null || TextUtils.isEmpty(rhs.getTime())) {
                    return -1;
                }
                return lhs.getTime().compareTo(rhs.getTime());
            }
        });

        int current = -1;
        // The long message id is narrowed to int before it is matched against both the server id
        // and the local id.
        int id = (int) messageEntity.getMessageId();
        ArrayList<String> urls = new ArrayList<>();

        for (int idx = 0; idx < images.size(); idx++) {
            ImageMessageInfo image = images.get(idx);
            if (id == image.getId() || id == image.getLocalId()) {
                // There is no break: if several images match, the last one in sorted order wins.
                current = idx;
            }
            // Every url is added, so the indexes in urls line up with the sorted list.
            urls.add(image.getUrl());
        }

        if (current >= 0 && callback.getView() != null) {
            callback.getView().showImages(urls, current);
        }
    }

    @Override
    public void onClick(View view) {
        // Base handling runs for every click; only the view with id img also opens the preview.
        super.onClick(view);
        if (view.getId() == MessageViewIds.img) {
            showImagePreview();
        }
    }

    public void bindImageMessage(MessageEntity message, GroupMemberEntity member, UserInfoEntity userInfo,
                                 boolean showTime, boolean isSameMember,
                                 ArrayList<ImageMessageInfo> images,
                                 BaseChatPresenter<ChatView> presenter) {
        this.messageEntity = message;
        this.groupMemberEntity = member;
        this.images = images;
        this.callback = presenter;

        setTime(message.getMessageTime(), showTime);
        // message must be non-null; the time and the send status are drawn before the image.
        setStatus(message.getSendStatus());

        String url = parseCardLogo(messageEntity.getContent());
        // GIF urls keep their full address; any other url is swapped for its thumbnail form.
        // parseCardLogo must return a non-null string here.
        if (!url.endsWith("gif")){
            url = DensityUtils.getThumbnailUrl(url);
        }
        // a local file is preferred over the remote url
        Uri uri;
        String localPath = message.getLocalPath();
        if (!TextUtils.isEmpty(localPath)){
            uri = Uri.fromFile(new File(localPath));
        }else{
            uri = Uri.parse(url);
        }
        ChatImageSizer sizer = ChatImageSizer.Companion.from(context, mChatImgDraweeView, uri.toString());
        sizer.parseSizeFromUri();
        sizer.loadImage();

        // session must already be set. Each branch compares the stored type with a ConsultType
        // ordinal, and a type that matches none of them sets no avatar or name.
        if (session.getSessionType() == ConsultType.SINGLE.ordinal()) {
            bindSingleChatAvatar(isSameMember);
        } else if (session.getSessionType() == ConsultType.GROUP.ordinal()) {
            bindSender(member, userInfo);
            setGroupIdentity(null, member != null ? member.getGroupRole() : 0, isSameMember);
        } else if (session.getSessionType() == ConsultType.TEACHER.ordinal()) {
            bindTeacherAvatar(message, isSameMember);
        } else if (session.getSessionType() == ConsultType.REFUND.ordinal()) {
            bindSenderAvatar(message, isSameMember);
        } else if (session.getSessionType() == ConsultType.SKYNET_CONSULT.ordinal()) {
            // This call with a MessageEntity and a boolean goes to an inherited bindSender
            // overload, not to the group one below.
            bindSender(message, isSameMember);
        }
    }
    
    /**
     * Sets the avatar for one-to-one chats. Own messages use the signed-in user's id and a level
     * from the account flags: T gives levelSecond, otherwise S gives levelFirst, otherwise 0. Peer
     * messages use the peer's stored id and user type. An unknown peer gives id 0 and level 0.
     */
    private void bindSingleChatAvatar(boolean isSameMember) {
        UserInfoEntity userInfoEntity = IMDBHelper.getUserInfoFromDB(context, session.getPeerId());
        int userId = 0;
        if (isSameMember) {
            userId = AccountUtils.getUserIdInt(context);
        } else if (userInfoEntity != null) {
            userId = userInfoEntity.getUserId();
        }

        Uri uri = Uri.parse(AccountUtils.buildUserUrl(userId));
        avatarView.setTag(userId);
        int level = 0;

        if (isSameMember) {
            if (AccountUtils.isFlagT(context)) {
                level = AppConstants.levelSecond;
            } else if (AccountUtils.isFlagS(context)) {
                level = AppConstants.levelFirst;
            }
        } else if (userInfoEntity != null) {
            level = userInfoEntity.getUserType();
        }
        setAvatar(uri, level);
        setName(null, -1, ConsultType.SINGLE);
    }

    /**
     * Follows the same group sender rules as the card holders: the group nickname unless it is
     * empty or "null", then the user nickname; role 1 forces level 2.
     */
    private void bindSender(GroupMemberEntity member, UserInfoEntity userInfo) {
        Uri uri = Uri.parse("res:///" + DrawableRes2.im_button_avatar_default);
        int userId = 0;
        if (userInfo != null) {
            userId = userInfo.getUserId();
            if (userId > 0) {
                uri = Uri.parse(AccountUtils.buildUserUrl(userId));
            }
            avatarView.setTag(userInfo.getUserId());
        } else {
            avatarView.setTag(0);
        }
        int memberRole = member != null ? member.getGroupRole() : -1;
        // member's own group name first, then the user's nick name
        String showName = "";
        if (member != null && !TextUtils.isEmpty(member.getUserGroupNickName()) && !member.getUserGroupNickName().equals("null")) {
            showName = member.getUserGroupNickName();
        } else if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickName())) {
            showName = userInfo.getNickName();
        }
        int level = userInfo != null ? userInfo.getUserType() : 0;
        setAvatar(uri, memberRole == 1 ? 2 : level);
        setName(showName, (member != null ? member.getGroupRole() : 0), ConsultType.GROUP);
    }

    @Override
    boolean hasFailureView() {
        return true;
    }

    @Override
    protected void setLoadingState(boolean isShow) {
        if (isShow){
            // Fetched once and reused; the isRunning check keeps a repeated show from restarting
            // an animation that is already running.
            if (frameAnimation == null) frameAnimation = getSendingDrawable();
            loadingView.setBackground(frameAnimation);
            if (!frameAnimation.isRunning()) frameAnimation.start();
        }else{
            // Assumes the background is null or an AnimationDrawable, as set in the branch above;
            // the cast throws for any other drawable. Stopping leaves the drawable in place as the
            // background.
            AnimationDrawable animationDrawable = (AnimationDrawable)loadingView.getBackground();
            if (animationDrawable != null && animationDrawable.isRunning()){
                animationDrawable.stop();
            }
        }
    }
}
