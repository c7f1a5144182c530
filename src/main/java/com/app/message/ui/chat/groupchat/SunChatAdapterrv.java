/*
 * Drives a RecyclerView chat list. An ordered list of MessageEntity objects is turned into
 * numbered view types, each number is given a layout and a holder class, and each row is bound
 * with the sender's group-member and user records, the session and the chat presenter. The view
 * type comes from the message's content type and from whether its sender IM id equals the one held
 * by SimpleImManager; content type 99 is further decoded from JSON, including a body embedded
 * after "##". Mutators add, prepend, patch or clear messages, keep a parallel list of image
 * entries for preview, and then refresh the whole list. A row shows its timestamp when the gap to
 * the row above exceeds a limit chosen by session type.
 */
package com.app.message.ui.chat.groupchat;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultRobotAnswerBodyEntity;
import com.app.core.greendao.imentity.ConsultRobotAnswerEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.JsonUtils;
import com.app.message.entity.ImageMessageInfo;
import com.app.message.im.common.IMShareType;
import com.app.message.im.consult.model.ConsultInfoModel;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.CardMessageContentModel;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.ui.chat.base.BaseChatPresenter;
import com.app.message.ui.chat.base.ChatView;
import com.app.message.ui.chat.groupchat.holder.newholder.AudioHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.BaseChatAdapterHolderrv;
import com.app.message.ui.chat.groupchat.holder.newholder.CeremonyInvHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.CommandHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultAiImgAndEmojiHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultAiTextHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultContactOfficeHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultHomeworkHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultPublishRemindHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultShowListHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultTurnToTheArtificialHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ConsultTurnToTheArtificialSucessHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ContinueConsultHolderrv;
import com.app.message.ui.chat.groupchat.holder.newholder.FilesHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.GroupExamExerciseHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.GroupMistakesHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.GroupRecommendationExerciseHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.GroupSignInHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.GroupTeacherNotifyHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.HomeworkHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ImgHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.NonFriendHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.RanklistHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.ShareCardHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.TeacherNotifyHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.TextHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.VideoHolderViewrv;
import com.app.message.ui.chat.groupchat.holder.newholder.WelcomeHolderViewrv;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SunChatAdapterrv extends RecyclerView.Adapter<BaseChatAdapterHolderrv> {
    /**
     * Parses the message time strings in isTimeGapExceeded; a time string that does not match this
     * pattern makes its row show the time.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Largest gap, in milliseconds, between two same-day messages that still hides the later
     * message's time; 3 * 60 * 1000 = 180000. It is static, so setSession on any adapter instance
     * changes it for all of them, and it keeps its last value until another group or single
     * session is set.
     */
    private static long sessionGapMillis = 3 * 60 * 1000;
    /**
     * Handed to most holders before they bind, and used in setSession to choose sessionGapMillis.
     * It stays null if setSession is never called.
     */
    private SessionEntity session;

    /**
     * Receives the new row count from notifyItemCountChanged, but only while the list holds four
     * rows or fewer.
     */
    public interface ItemCountListener{
        void onItemCountChanged(int size);
    }
    /**
     * Presenter passed to every holder's bind call so that a row can call back into the chat
     * screen.
     */
    private BaseChatPresenter<ChatView> chatCallback;
    /**
     * Used only to scroll to the last row after addMessage and updateMessageById; when it is null,
     * no scroll happens.
     */
    private RecyclerView recyclerView;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Rows in display order, oldest first, so RecyclerView position i is index i here. getMessages
     * returns this same list, so any outside edit must be followed by a notify call before the
     * view matches it.
     */
    private final ArrayList<MessageEntity> messages = new ArrayList<>();
    /**
     * Keyed by sender IM id. onBindViewHolder looks up each row's sender here and passes null to
     * the holder when there is no entry.
     */
    private SparseArray<GroupMemberEntity> groupMembers = new SparseArray<>();
    /**
     * Keyed by sender IM id like groupMembers, and read the same way at bind time.
     */
    private SparseArray<UserInfoEntity> userInfos = new SparseArray<>();
    /**
     * Preview entries built by cacheImageMessages from image messages and medal share cards, then
     * handed to the image holders. Entries are appended in the order messages were cached, which
     * is not always row order.
     */
    private ArrayList<ImageMessageInfo> imageMessages = new ArrayList<>();
    /**
     * Read only by the continue-consult row, type 21.
     */
    private boolean showAvatar = true;
    /**
     * Forwarded to the file, audio, video, homework, ranking, mistakes, exercise and sign-in
     * holders, and passed as the group id to the group teacher-notify holders.
     */
    private int displayMode = 0;

    /**
     * Forwarded only to the ranking holders, types 29 and 30.
     */
    private int rankType = 0;
    private ItemCountListener itemCountListener = null;
    /**
     * Set by the consult screen when its consult has closed; the screen then stops sending.
     */
    private boolean consultClosed = false;

    /**
     * Reports the row count only when it is at most four. For example, adding a fifth message
     * calls nothing, while clearMessages reports 0. Every method here that changes the row count
     * calls it afterwards.
     */
    private void notifyItemCountChanged() {
        String msg = "调用通知聊天列表Size变化:" + getItemCount();
        if (itemCountListener != null && getItemCount() <= 4) {
            itemCountListener.onItemCountChanged(getItemCount());
        }
    }

    /**
     * Creates the inflater once from the context. The session, member maps and listener arrive
     * later through setters, so rows bound before those calls get null or empty values.
     */
    public SunChatAdapterrv(Context context, BaseChatPresenter<ChatView> chatViewBaseChatPresenter,
                            RecyclerView recyclerView) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.chatCallback = chatViewBaseChatPresenter;
        this.recyclerView = recyclerView;
    }

    /**
     * This setter, and the rank-type and display-mode setters, take effect at the next bind; none
     * of them triggers a redraw.
     */
    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }


    /**
     * This getter and the ones after it return the adapter's own live objects, not copies, so
     * changes made through them appear at the next bind.
     */
    public SparseArray<GroupMemberEntity> getGroupMembers() {
        return groupMembers;
    }

    public ArrayList<MessageEntity> getMessages() {
        return messages;
    }

    public SparseArray<UserInfoEntity> getUserInfos() {
        return userInfos;
    }

    public boolean isShowAvatar() {
        return showAvatar;
    }

    /**
     * Turns off the clickable show-list state for every content-type-99 message whose answer has
     * no "##" and whose answer type is 200 or 300. These are the messages getItemViewType can
     * render as type 46. Every row is then redrawn.
     */
    public void hideRobotAnswers() {
        for (MessageEntity message : messages) {
            // The content is parsed before the content type is checked, so every message is
            // parsed; a null result is skipped.
            ConsultRobotAnswerEntity robotAnswerEntity = JsonUtils.fromJson(message.getContent(), ConsultRobotAnswerEntity.class);
            if (robotAnswerEntity != null && message.getContentType() == 99) {
                if (robotAnswerEntity.getAnswer() != null && !robotAnswerEntity.getAnswer().contains("##") && robotAnswerEntity.getAnswerType() != null &&
                        (robotAnswerEntity.getAnswerType() == 200 || robotAnswerEntity.getAnswerType() == 300)) {
                    message.setShowListClickable(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 根据消息类型和发送者确定条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // Returns a number that onCreateViewHolder maps to a layout and holder, and that
        // onBindViewHolder maps to a cast and a bind call. All three switches must agree, or the
        // cast in onBindViewHolder fails for that row.
        MessageEntity msg = messages.get(position);
        int resultType;
        // Set to 1 when the sender is the logged-in user. Most cases pick one of two adjacent
        // numbers from it; for example, content type 1 gives 9 for the user's own messages and 10
        // for everyone else's.
        int isFromSelf = msg.getFromImId() == SimpleImManager.getInstance().getMyImId() ? 1 : 0;
        // A content type of -1 skips the switch and yields 21, the continue-consult row.
        if (msg.getContentType() != -1) {
            switch (msg.getContentType()) {
                case 1:
                    if (isFromSelf == 1) {
                        resultType = 9;
                    } else {
                        resultType = 10;
                    }
                    break;
                case 5:
                    //声音 音频
                    if (isFromSelf == 1) {
                        resultType = 12;
                    } else {
                        resultType = 11;
                    }
                    break;
                // Content types 7 and 3 map to 5 and 6 whoever sent them. Both numbers share the
                // command layout and receive no bound data.
                case 7:
                    resultType = 5;
                    break;
                case 3:
                    resultType = 6;
                    break;
                // Content types 6 and 10 give rows that show only time and content, whoever the
                // sender is.
                case 6:
                    resultType = 1;
                    break;
                case 10:
                    resultType = 2;
                    break;
                // Content types 2 and 12 share the image rows; getImageUrl treats the same two
                // content types as images.
                case 2:
                case 12:
                    if (isFromSelf == 1) {
                        resultType = 3;
                    } else {
                        resultType = 4;
                    }
                    break;
                case 4:
                    //文件
                    if (isFromSelf == 1) {
                        resultType = 7;
                    } else {
                        resultType = 8;
                    }
                    break;
                case 8:
                    //视频
                    if (isFromSelf == 1) {
                        resultType = 14;
                    } else {
                        resultType = 13;
                    }
                    break;

                // Content type 13 gives 22, which is created and bound exactly like type 1.
                case 13:
                    resultType = 22;
                    break;
                // Card messages: the content is parsed as a CardMessageContentModel. A medal card
                // becomes an image row (19/20), the ten share types listed below stay share-card
                // rows (15/16), and any other card type falls back to 25. The 15/16 chosen here is
                // therefore only provisional.
                case 11:
                case 16:
                    if (isFromSelf == 1) {
                        resultType = 15;
                    } else {
                        resultType = 16;
                    }
                    CardMessageContentModel model = new CardMessageContentModel(msg.getContent());
                    if (model.getType() == IMShareType.MEDAL.getValue()) {
                        if (isFromSelf == 1) {
                            resultType = 19;
                        } else {
                            resultType = 20;
                        }
                        break;
                    }
                    if (model.getType() == IMShareType.POST.getValue()
                            || model.getType() == IMShareType.TOPIC.getValue()
                            || model.getType() == IMShareType.FORK_SCHOOL.getValue()
                            || model.getType() == IMShareType.TIKU.getValue()
                            || model.getType() == IMShareType.SUBJECT.getValue()
                            || model.getType() == IMShareType.HTML.getValue()
                            || model.getType() == IMShareType.QUESTION.getValue()
                            || model.getType() == IMShareType.ANSWER.getValue()
                            || model.getType() == IMShareType.SIGNIN.getValue()
                            || model.getType() == IMShareType.TEAMGROUP.getValue()) {
                        if (isFromSelf == 1) {
                            resultType = 15;
                        } else {
                            resultType = 16;
                        }
                        break;
                    }
                    resultType = 25;
                    break;
                // These five content types all share the ranking rows 29/30.
                case 67:
                case 68:
                case 69:
                case 70:
                case 80:
                    if (isFromSelf == 1) {
                        resultType = 29;
                    } else {
                        resultType = 30;
                    }
                    break;
                case 65:
                    if (isFromSelf == 1) {
                        resultType = 31;
                    } else {
                        resultType = 32;
                    }
                    break;
                case 96:
                    if (isFromSelf == 1) {
                        resultType = 26;
                    } else {
                        resultType = 27;
                    }
                    break;
                // Content type 15 gives 28. No case in onCreateViewHolder or onBindViewHolder
                // lists 28, so it gets the default text-other layout and the default text bind.
                case 15:
                    resultType = 28;
                    break;
                case 66:
                    if (isFromSelf == 1) {
                        resultType = 33;
                    } else {
                        resultType = 34;
                    }
                    break;
                case 72:
                    if (isFromSelf == 1) {
                        resultType = 35;
                    } else {
                        resultType = 36;
                    }
                    break;
                case 73:
                    if (isFromSelf == 1) {
                        resultType = 37;
                    } else {
                        resultType = 38;
                    }
                    break;
                case 71:
                    if (isFromSelf == 1) {
                        resultType = 39;
                    } else {
                        resultType = 40;
                    }
                    break;
                case 64:
                    if (isFromSelf == 1) {
                        resultType = 23;
                    } else {
                        resultType = 24;
                    }
                    break;
                case 98:
                    if (isFromSelf == 1) {
                        resultType = 50;
                    } else {
                        resultType = 51;
                    }
                    break;
                //群内作业回复
                case 97:
                    if (isFromSelf == 1) {
                        resultType = 48;
                    } else {
                        resultType = 49;
                    }
                    break;
                // Robot answers: the content is parsed as a ConsultRobotAnswerEntity and routed by
                // its answer type. Answer type 100 gives 41. Answer types 200, 300 and 400 go
                // through the checks below and may return early. Any other answer type, or a null
                // entity or null answer type, gives 25.
                case 99:
                    ConsultRobotAnswerEntity robotAnswerEntity = JsonUtils.fromJson(msg.getContent(), ConsultRobotAnswerEntity.class);
                    if (robotAnswerEntity != null && robotAnswerEntity.getAnswerType() != null) {
                        switch (robotAnswerEntity.getAnswerType()) {
                            case 100:
                                resultType = 41;
                                break;
                            case 200:
                            case 300:
                            case 400:
                                // An answer containing "##" carries a JSON body after the marker,
                                // and the text before the marker becomes the body's title. Body
                                // type "img" or "emoji" returns 42, "publishRemind" returns 43,
                                // "contactoffice" returns 44, and a null type returns 25. Any
                                // other type, or a body that does not parse, falls through to 10.
                                if (robotAnswerEntity.getAnswer() != null && robotAnswerEntity.getAnswer().contains("##")) {
                                    // The body is the text after the first "##", up to but
                                    // excluding the last two characters; Math.max keeps the end
                                    // index from falling before the start. For
                                    // "Title##{"type":"img"}##" (23 characters) the marker is at
                                    // 5, so the body is substring(7, 21), the 14-character JSON,
                                    // and the title is "Title". For "A##" the end would be 1; it
                                    // is raised to 3, and the body is empty.
                                    String jsonContent = robotAnswerEntity.getAnswer().substring(robotAnswerEntity.getAnswer().indexOf("##") + 2, Math.max(robotAnswerEntity.getAnswer().indexOf("##") + 2, robotAnswerEntity.getAnswer().length() - 2));
                                    String adderContent = robotAnswerEntity.getAnswer().substring(0, robotAnswerEntity.getAnswer().indexOf("##"));
                                    ConsultRobotAnswerBodyEntity consultRobotAnswerBodyEntity = JsonUtils.fromJson(jsonContent, ConsultRobotAnswerBodyEntity.class);
                                    if (consultRobotAnswerBodyEntity != null) {
                                        consultRobotAnswerBodyEntity.setAnswerTitle(adderContent);
                                        // A body that parses but has no type is treated as an
                                        // unknown message and gets 25.
                                        if (consultRobotAnswerBodyEntity.getType() == null) {
                                            return 25;
                                        }
                                        int answerType = 0;
                                        switch (consultRobotAnswerBodyEntity.getType()) {
                                            case "img":
                                                answerType = 0;
                                                break;
                                            case "emoji":
                                                answerType = 1;
                                                break;
                                            case "publishRemind":
                                                answerType = 2;
                                                break;
                                            case "contactoffice":
                                                answerType = 3;
                                                break;
                                            default:
                                                answerType = -1;
                                                break;
                                        }
                                        if (answerType == 0 || answerType == 1) {
                                            return 42;
                                        }
                                        if (answerType == 2) {
                                            return 43;
                                        }
                                        if (answerType == 3) {
                                            return 44;
                                        }
                                    }
                                } else if (robotAnswerEntity.getAnswerType() == null || (robotAnswerEntity.getAnswerType() != 200 && robotAnswerEntity.getAnswerType() != 300)) {
                                    if (robotAnswerEntity.getAnswerType() != null && robotAnswerEntity.getAnswerType() == 400) {
                                        return 45;
                                    }
                                } else if (!TextUtils.isEmpty(msg.getExtra())) {
                                    return 46;
                                }
                                // Every 200, 300 or 400 answer not returned above is shown as a
                                // plain text row from another sender.
                                return 10;
                            default:
                                resultType = 25;
                                break;
                        }
                    } else {
                        resultType = 25;
                    }
                    break;
                // Content type 1000 gives 47. Unlisted content types give 25, which is rendered as
                // a text row.
                case 1000:
                    resultType = 47;
                    break;
                default:
                    resultType = 25;
                    break;
            }
        } else {
            resultType = 21;
        }
        return resultType;
    }

    /**
     * 重置撤回的消息
     */
    public void resetRecalledMessages() {
        // Sets send status 5 back to 1 on every message and then redraws. An empty list is left
        // alone and nothing is redrawn.
        if (!CollectionUtils.isEmpty(messages)) {
            for (MessageEntity message : messages) {
                if (message.getSendStatus() == 5)
                    message.setSendStatus(1);
            }
            notifyDataSetChanged();
        }
    }

    private String getImageUrl(MessageEntity message) {
        String localPath = null;
        if (message.getContentType() == 2 || message.getContentType() == 12) {
            localPath = message.getLocalPath();
            if (!TextUtils.isEmpty(localPath)) {
                localPath = "file://" + localPath;
            } else {
                localPath = message.getContent();
            }
        } else {
            CardMessageContentModel model = new CardMessageContentModel(message.getContent());
            if (model.getType() == IMShareType.MEDAL.getValue()) {
                localPath = model.getLogo();
            }
        }
        return localPath;
    }


    public void setDisplayMode(int displayMode){
        this.displayMode = displayMode;
    }

    /**
     * 记录带图片的消息，供图片预览使用
     */
    public void cacheImageMessages(List<MessageEntity> messages) {
        // Appends one entry for each message to which getImageUrl gives a non-empty address. It
        // copies the message id, local id and time, so updateMessageById can later find the entry
        // by local id and give it the server id.
        for (int i = 0; i < messages.size(); i++) {
            MessageEntity message = messages.get(i);
            String url = getImageUrl(message);
            if (!TextUtils.isEmpty(url)) {
                ImageMessageInfo image = new ImageMessageInfo();
                image.setUrl(url);
                image.setId(message.getMessageId());
                image.setLocalId(message.getLocalId());
                image.setTime(message.getMessageTime());
                this.imageMessages.add(image);
            }
        }
    }

    /**
     * A null argument keeps the current map; a non-null one replaces it by reference, so the
     * caller's later edits appear at the next bind. No rows are redrawn here.
     */
    public void setMemberInfo(SparseArray<GroupMemberEntity> groupMembers, SparseArray<UserInfoEntity> userInfos) {
        if (groupMembers != null)
            this.groupMembers = groupMembers;
        if (userInfos != null)
            this.userInfos = userInfos;
    }

    /**
     * Stores the session for the holders and picks the timestamp gap: 30 minutes (1800000 ms) for
     * group sessions and 3 minutes for single ones. Any other session type, or null, leaves the
     * static gap at its previous value. Rows already bound keep their old time visibility until
     * they are rebound.
     */
    public void setSession(SessionEntity session) {
        this.session = session;
        if (this.session == null) return;

        if (this.session.getSessionType() == ConsultType.GROUP.ordinal()) {
            sessionGapMillis = 30 * 60 * 1000;
        } else if (this.session.getSessionType() == ConsultType.SINGLE.ordinal()) {
            sessionGapMillis = 3 * 60 * 1000;
        }
    }

    @NonNull
    @Override
    public BaseChatAdapterHolderrv onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets a layout and a holder class. Several types reuse one layout with
        // different holders; for example, the homework layouts serve 23-24, 29-32 and 35-38.
        // Others reuse one holder with different layouts.
        BaseChatAdapterHolderrv holder = null;
        View itemView;
        switch (viewType) {
            case 1:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_tips, parent, false);
                holder = new WelcomeHolderViewrv(itemView);
                break;
            case 2:
                itemView = inflater.inflate(LayoutRes.item_chat_listview_welcome, parent, false);
                holder = new NonFriendHolderViewrv(itemView);
                break;
            case 3:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_image_mine, parent, false);
                holder = new ImgHolderViewrv(itemView);
                break;
            case 4:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_image_other, parent, false);
                holder = new ImgHolderViewrv(itemView);
                break;
            // Types 5 and 6 share one layout and holder; onBindViewHolder binds nothing for them.
            case 5:
            case 6:
                itemView = inflater.inflate(LayoutRes.item_chat_listview_command, parent, false);
                holder = new CommandHolderViewrv(itemView);
                break;
            case 7:
                itemView = inflater.inflate(LayoutRes.item_chat_file_mine_send, parent, false);
                holder = new FilesHolderViewrv(itemView);
                break;
            case 8:
                itemView = inflater.inflate(LayoutRes.item_chat_listview_file_receive, parent, false);
                holder = new FilesHolderViewrv(itemView);
                break;
            case 9:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_text_mine, parent, false);
                holder = new TextHolderViewrv(itemView);
                break;
            case 10:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_text_other, parent, false);
                holder = new TextHolderViewrv(itemView);
                break;
            case 11:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_audio_other, parent, false);
                holder = new AudioHolderViewrv(itemView);
                break;
            case 12:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_audio_mine, parent, false);
                holder = new AudioHolderViewrv(itemView);
                break;
            case 13:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_video_other, parent, false);
                holder = new VideoHolderViewrv(itemView);
                break;
            case 14:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_video_mine, parent, false);
                holder = new VideoHolderViewrv(itemView);
                break;
            case 15:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_share_card_mine, parent, false);
                holder = new ShareCardHolderViewrv(itemView);
                break;
            case 16:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_share_card_other, parent, false);
                holder = new ShareCardHolderViewrv(itemView);
                break;
            // Medal cards use the same image layouts and holder as image types 3 and 4.
            case 19:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_image_mine, parent, false);
                holder = new ImgHolderViewrv(itemView);
                break;
            case 20:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_image_other, parent, false);
                holder = new ImgHolderViewrv(itemView);
                break;
            case 21:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_continue_consult_layout, parent, false);
                holder = new ContinueConsultHolderrv(itemView);
                break;
            // Type 22 is built exactly like type 1.
            case 22:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_tips, parent, false);
                holder = new WelcomeHolderViewrv(itemView);
                break;
            case 23:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_mine, parent, false);
                holder = new HomeworkHolderViewrv(itemView);
                break;
            case 24:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_other, parent, false);
                holder = new HomeworkHolderViewrv(itemView);
                break;
            case 25:
                //未定消息类型
                itemView = inflater.inflate(LayoutRes.item_sun_chat_text_other, parent, false);
                holder = new TextHolderViewrv(itemView);
                break;
            case 26:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_teacher_notify_mine, parent, false);
                holder = new TeacherNotifyHolderViewrv(itemView);
                break;
            case 27:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_teacher_notify_other, parent, false);
                holder = new TeacherNotifyHolderViewrv(itemView);
                break;
            case 29:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_mine, parent, false);
                holder = new RanklistHolderViewrv(itemView);
                break;
            case 30:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_other, parent, false);
                holder = new RanklistHolderViewrv(itemView);
                break;
            case 31:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_mine, parent, false);
                holder = new GroupMistakesHolderViewrv(itemView);
                break;
            case 32:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_other, parent, false);
                holder = new GroupMistakesHolderViewrv(itemView);
                break;
            case 33:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_teacher_notify_mine, parent, false);
                holder = new GroupTeacherNotifyHolderViewrv(itemView);
                break;
            case 34:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_teacher_notify_other, parent, false);
                holder = new GroupTeacherNotifyHolderViewrv(itemView);
                break;
            case 35:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_mine, parent, false);
                holder = new GroupExamExerciseHolderViewrv(itemView);
                break;
            case 36:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_other, parent, false);
                holder = new GroupExamExerciseHolderViewrv(itemView);
                break;
            case 37:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_mine, parent, false);
                holder = new GroupRecommendationExerciseHolderViewrv(itemView);
                break;
            case 38:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_homework_other, parent, false);
                holder = new GroupRecommendationExerciseHolderViewrv(itemView);
                break;
            case 39:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_group_signin_mine, parent, false);
                holder = new GroupSignInHolderViewrv(itemView);
                break;
            case 40:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_group_signin_other, parent, false);
                holder = new GroupSignInHolderViewrv(itemView);
                break;
            case 41:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_trun_to_the_artificial_other, parent, false);
                holder = new ConsultTurnToTheArtificialHolderViewrv(itemView);
                break;
            case 42:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_img_and_emoji_other, parent, false);
                holder = new ConsultAiImgAndEmojiHolderViewrv(itemView);
                break;
            case 43:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_publish_remind_other, parent, false);
                holder = new ConsultPublishRemindHolderViewrv(itemView);
                break;
            case 44:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_conact_office_other, parent, false);
                holder = new ConsultContactOfficeHolderViewrv(itemView);
                break;
            // Type 45 uses the image-and-emoji layout but the AI text holder.
            case 45:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_img_and_emoji_other, parent, false);
                holder = new ConsultAiTextHolderViewrv(itemView);
                break;
            case 46:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_show_list_other, parent, false);
                holder = new ConsultShowListHolderViewrv(itemView);
                break;
            case 47:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_trun_to_the_artificial_sucess_other, parent, false);
                holder = new ConsultTurnToTheArtificialSucessHolderViewrv(itemView);
                break;
            case 48:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_consult_homework_mine, parent, false);
                holder = new ConsultHomeworkHolderViewrv(itemView);
                break;
            case 49:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_consult_homework_other, parent, false);
                holder = new ConsultHomeworkHolderViewrv(itemView);
                break;
            case 50:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_ceremony_invitation_mine, parent, false);
                holder = new CeremonyInvHolderViewrv(itemView);
                break;
            case 51:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_ceremony_invitation_other, parent, false);
                holder = new CeremonyInvHolderViewrv(itemView);
                break;
            // Fallback for unlisted numbers. Of the numbers getItemViewType can return, only 28
            // lands here.
            default:
                itemView = inflater.inflate(LayoutRes.item_sun_chat_text_other, parent, false);
                holder = new TextHolderViewrv(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseChatAdapterHolderrv holder, int position) {
        // Sender records are looked up by the message's sender IM id. They may be null for senders
        // not in the maps, and holders receive them as they are.
        final MessageEntity message = messages.get(position);
        final GroupMemberEntity groupMember = groupMembers.get(message.getFromImId());
        final UserInfoEntity userInfo = userInfos.get(message.getFromImId());
        // The first row always shows its time. Each later row shows it when isTimeGapExceeded
        // finds a new day, or a gap longer than sessionGapMillis since the row above.
        boolean showTime = false;
        if (position == 0) {
            showTime = true;
        } else if (position > 0 && position < getItemCount()) {
            showTime = isTimeGapExceeded(messages.get(position - 1).getMessageTime(), message.getMessageTime());
        }
        // The view type is recomputed here, so a robot answer's JSON is parsed again on every
        // bind. Each case casts holder to the class that onCreateViewHolder built for the same
        // number.
        switch (getItemViewType(position)) {
            case 1:
            case 22:
                WelcomeHolderViewrv welcomeHolder = (WelcomeHolderViewrv) holder;
                welcomeHolder.setTimeAndContent(message.getMessageTime(), message.getContent(), showTime);
                break;
            //非好友
            case 2:
                NonFriendHolderViewrv esMenHolder = (NonFriendHolderViewrv) holder;
                esMenHolder.setTimeAndContent(message.getMessageTime(), message.getContent(), showTime);
                break;
            // The boolean after showTime marks the user's own message. Image rows also receive the
            // shared image list for preview.
            case 3:
                ImgHolderViewrv myImageHolder = (ImgHolderViewrv) holder;
                myImageHolder.setSession(session);
                myImageHolder.bindImageMessage(message, groupMember, userInfo, showTime, true, imageMessages, chatCallback);
                break;
            case 4:
                ImgHolderViewrv otherImageHolder = (ImgHolderViewrv) holder;
                otherImageHolder.setSession(session);
                otherImageHolder.bindImageMessage(message, groupMember, userInfo, showTime, false, imageMessages, chatCallback);
                break;
            // Command rows are created but get no data bound.
            case 5:
            case 6:
                break;
            case 7: {
                FilesHolderViewrv myFileHolder = (FilesHolderViewrv) holder;
                myFileHolder.setSession(session);
                myFileHolder.bindFileMessage(message, groupMember, userInfo, showTime, true, chatCallback, displayMode);
            }
            break;
            case 8: {
                FilesHolderViewrv otherFileHolder = (FilesHolderViewrv) holder;
                otherFileHolder.setSession(session);
                otherFileHolder.bindFileMessage(message, groupMember, userInfo, showTime, false, chatCallback, displayMode);
            }
            break;
            // Text rows 9 and 10 pass false as the fifth argument and the own-message flag next.
            // Type 25 and the fallback pass true as the fifth argument, with own-message false.
            case 9: {
                TextHolderViewrv myHolder = (TextHolderViewrv) holder;
                myHolder.setSession(session);
                myHolder.bind(message, groupMember, userInfo, showTime, false, true, chatCallback);
            }
            break;
            case 10: {
                TextHolderViewrv otherHolder = (TextHolderViewrv) holder;
                otherHolder.setSession(session);
                otherHolder.bind(message, groupMember, userInfo, showTime, false, false, chatCallback);
            }
            break;
            case 11:
                ((AudioHolderViewrv) holder).bindData(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            case 12:
                ((AudioHolderViewrv) holder).bindData(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 13:
                ((VideoHolderViewrv) holder).bind(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            case 14:
                ((VideoHolderViewrv) holder).bind(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 15: {
                ShareCardHolderViewrv myHolder = (ShareCardHolderViewrv) holder;
                myHolder.setSession(session);
                myHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback);
            }
            break;
            case 16: {
                ShareCardHolderViewrv otherHolder = (ShareCardHolderViewrv) holder;
                otherHolder.setSession(session);
                otherHolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback);
            }
            break;
            case 19:
                final ImgHolderViewrv shareMedalMyImageHolder = (ImgHolderViewrv) holder;
                shareMedalMyImageHolder.setSession(session);
                shareMedalMyImageHolder.bindImageMessage(message, groupMember, userInfo, showTime, true, imageMessages, chatCallback);
                break;
            case 20:
                ImgHolderViewrv shareMedalOtherImageHolder = (ImgHolderViewrv) holder;
                shareMedalOtherImageHolder.setSession(session);
                shareMedalOtherImageHolder.bindImageMessage(message, groupMember, userInfo, showTime, false, imageMessages, chatCallback);
                break;
            // The continue-consult row is the only one given showAvatar, and it gets no sender
            // records.
            case 21:
                final ContinueConsultHolderrv continueConsultHolder = (ContinueConsultHolderrv) holder;
                continueConsultHolder.bindConsultMessage(message, showTime, showAvatar, chatCallback);
                break;
            case 23:
                HomeworkHolderViewrv homeworkMyHolder = (HomeworkHolderViewrv) holder;
                homeworkMyHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 24:
                HomeworkHolderViewrv homeworkOtherHolder = (HomeworkHolderViewrv) holder;
                homeworkOtherHolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            case 25:
                TextHolderViewrv ohterTypeHolder = (TextHolderViewrv) holder;
                ohterTypeHolder.setSession(session);
                ohterTypeHolder.bind(message, groupMember, userInfo, showTime, true, false, chatCallback);
                break;
            case 26:
                //老师评语我的
                TeacherNotifyHolderViewrv teacherMyHolder = (TeacherNotifyHolderViewrv) holder;
                teacherMyHolder.setSession(session);
                teacherMyHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback);
                break;
            case 27:
                //老师评语别人
                TeacherNotifyHolderViewrv teacherOtherHolder = (TeacherNotifyHolderViewrv) holder;
                teacherOtherHolder.setSession(session);
                teacherOtherHolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback);
                break;
            case 29:
                //成绩排名信息我的
                RanklistHolderViewrv ranklistMyHolder = (RanklistHolderViewrv) holder;
                ranklistMyHolder.bind(message, groupMember, userInfo, showTime, true, chatCallback, displayMode, rankType);
                break;
            case 30:
                //成绩排名信息他人
                RanklistHolderViewrv ranklistOtherHolder = (RanklistHolderViewrv) holder;
                ranklistOtherHolder.bind(message, groupMember, userInfo, showTime, false, chatCallback, displayMode, rankType);
                break;
            case 31:
                //错因刷题信息我的
                GroupMistakesHolderViewrv mistakesMyHolder = (GroupMistakesHolderViewrv) holder;
                mistakesMyHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 32:
                //错因刷题信息他人
                GroupMistakesHolderViewrv mistakesOtherHolder = (GroupMistakesHolderViewrv) holder;
                mistakesOtherHolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            // displayMode is passed to these holders as their group id before binding.
            case 33:
                //作业讲解我的
                GroupTeacherNotifyHolderViewrv teacherNotifyMyHolder = (GroupTeacherNotifyHolderViewrv) holder;
                teacherNotifyMyHolder.setSession(session);
                teacherNotifyMyHolder.setGroupId(displayMode);
                teacherNotifyMyHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback);
                break;
            case 34:
                //作业讲解他人
                GroupTeacherNotifyHolderViewrv teacherNotifyOtherHolder = (GroupTeacherNotifyHolderViewrv) holder;
                teacherNotifyOtherHolder.setSession(session);
                teacherNotifyOtherHolder.setGroupId(displayMode);
                teacherNotifyOtherHolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback);
                break;
            case 35:
                //作业题目练习我的
                GroupExamExerciseHolderViewrv examExerciseMyHolder = (GroupExamExerciseHolderViewrv) holder;
                examExerciseMyHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 36:
                //作业题目练习他人
                GroupExamExerciseHolderViewrv examExerciseOtherHolder = (GroupExamExerciseHolderViewrv) holder;
                examExerciseOtherHolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            case 37:
                //作业推荐做题我的
                GroupRecommendationExerciseHolderViewrv recommendationExerciseMyHolder = (GroupRecommendationExerciseHolderViewrv) holder;
                recommendationExerciseMyHolder.bindData(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 38:
                //作业推荐做题他人
                GroupRecommendationExerciseHolderViewrv recommendationExerciseOtherolder = (GroupRecommendationExerciseHolderViewrv) holder;
                recommendationExerciseOtherolder.bindData(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            case 39:
                //作业群签到
                GroupSignInHolderViewrv groupSignInMyHolder = (GroupSignInHolderViewrv) holder;
                groupSignInMyHolder.bindSignIn(message, groupMember, userInfo, showTime, true, chatCallback,displayMode);
                break;
            case 40:
                //作业群签到
                GroupSignInHolderViewrv groupSignInOtherHolder = (GroupSignInHolderViewrv) holder;
                groupSignInOtherHolder.bindSignIn(message, groupMember, userInfo, showTime, false, chatCallback,displayMode);
                break;
            case 41:
                //智能助手消息转人工
                ConsultTurnToTheArtificialHolderViewrv aiHM = (ConsultTurnToTheArtificialHolderViewrv) holder;
                aiHM.setSession(session);
                aiHM.bindTurnToArtificial(message, groupMember, userInfo, showTime, false, chatCallback);
                break;
            // The AI image, publish-remind and contact-office rows receive the body from
            // parseAnswerBody, which splits the answer at "##" again. The AI text row, type 45,
            // receives the whole parsed robot answer instead.
            case 42:
                //智能助手消息图片表情
                ConsultAiImgAndEmojiHolderViewrv imgHM = (ConsultAiImgAndEmojiHolderViewrv) holder;
                imgHM.bindSession(session);
                imgHM.bindAiImageAnswer(message, groupMember, userInfo, showTime, false, chatCallback, parseAnswerBody(message));
                break;
            case 43:
                //智能助手消息公布通知
                ConsultPublishRemindHolderViewrv remindHM = (ConsultPublishRemindHolderViewrv) holder;
                remindHM.setSession(session);
                remindHM.bindPublishRemind(message, groupMember, userInfo, showTime, false, chatCallback, parseAnswerBody(message));
                break;
            case 44:
                //智能助手消息联系办公室
                ConsultContactOfficeHolderViewrv officeHM = (ConsultContactOfficeHolderViewrv) holder;
                officeHM.setSession(session);
                officeHM.bindOfficeAddress(message, groupMember, userInfo, showTime, false, chatCallback, parseAnswerBody(message));
                break;
            case 45:
                //智能助手消息代办文本
                ConsultAiTextHolderViewrv textHM = (ConsultAiTextHolderViewrv) holder;
                textHM.bindSession(session);
                textHM.bindAiTextAnswer(message, groupMember, userInfo, showTime, false, chatCallback, parseRobotAnswer(message));
                break;
            // The show-list row's callback marks the message at the bind-time position as no
            // longer clickable and redraws every row. hideRobotAnswers does the same for all such
            // messages at once.
            case 46:
                ConsultShowListHolderViewrv listHM = (ConsultShowListHolderViewrv) holder;
                listHM.setSession(session);
                listHM.bindShowList(message, groupMember, userInfo, showTime, false, chatCallback, position, bean -> {
                    messages.get(position).setShowListClickable(false);
                    notifyDataSetChanged();
                });
                break;
            case 47:
                ConsultTurnToTheArtificialSucessHolderViewrv artificialSucessHM = (ConsultTurnToTheArtificialSucessHolderViewrv) holder;
                artificialSucessHM.setSession(session);
                artificialSucessHM.bindArtificialSuccess(message, groupMember, userInfo, showTime, false, chatCallback);
                break;
            // Homework-consult and ceremony rows receive only the message, the time flag, the
            // own-message flag and the presenter; they get no sender records.
            case 48:
                ConsultHomeworkHolderViewrv consultHomeworkMyHolder = (ConsultHomeworkHolderViewrv) holder;
                consultHomeworkMyHolder.bindMessage(message, showTime, true, chatCallback);
                break;
            case 49:
                ConsultHomeworkHolderViewrv consultHomeworkOtherHolder = (ConsultHomeworkHolderViewrv) holder;
                consultHomeworkOtherHolder.bindMessage(message, showTime, false, chatCallback);
                break;
            case 50:
                CeremonyInvHolderViewrv ceremonyInvHolderrv = (CeremonyInvHolderViewrv) holder;
                ceremonyInvHolderrv.bindMessage(message, showTime, true, chatCallback);
                break;
            case 51:
                CeremonyInvHolderViewrv otherCeremonyInvHolder = (CeremonyInvHolderViewrv) holder;
                otherCeremonyInvHolder.bindMessage(message, showTime, false, chatCallback);
                break;
            default:
                TextHolderViewrv defaultHolder = (TextHolderViewrv) holder;
                defaultHolder.setSession(session);
                defaultHolder.bind(message, groupMember, userInfo, showTime, true, false, chatCallback);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // This row count also drives notifyItemCountChanged and the scroll target after adds and
        // updates.
        return messages == null ? 0 : messages.size();
    }

    /**
     * Parses the whole message content as a robot answer. It is used for the AI text row and by
     * parseAnswerBody.
     */
    public ConsultRobotAnswerEntity parseRobotAnswer(MessageEntity message) {
        return JsonUtils.fromJson(message.getContent(), ConsultRobotAnswerEntity.class);
    }

    /**
     * Returns the JSON body embedded in a 200, 300 or 400 answer, titled with the text before
     * "##". It returns null when the answer type is 100, another value or missing, when the answer
     * has no "##", when the body does not parse, or when its type is null. It does not look at
     * which body type is set, so any non-null type is returned.
     */
    public ConsultRobotAnswerBodyEntity parseAnswerBody(MessageEntity message) {
        ConsultRobotAnswerBodyEntity entity = null;
        ConsultRobotAnswerEntity robotAnswerEntity = parseRobotAnswer(message);
        if (robotAnswerEntity != null && robotAnswerEntity.getAnswerType() != null) {
            switch (robotAnswerEntity.getAnswerType()) {
                case 100:
                    break;
                case 200:
                case 300:
                case 400:
                    if (robotAnswerEntity.getAnswer() != null && robotAnswerEntity.getAnswer().contains("##")) {
                        // The body runs from just after the first "##" to two characters before
                        // the end. For example, "Hi##{...}##" gives the title "Hi" and the body
                        // "{...}".
                        String jsonContent = robotAnswerEntity.getAnswer().substring(robotAnswerEntity.getAnswer().indexOf("##") + 2, robotAnswerEntity.getAnswer().length() - 2);
                        String adderContent = robotAnswerEntity.getAnswer().substring(0, robotAnswerEntity.getAnswer().indexOf("##"));
                        ConsultRobotAnswerBodyEntity consultRobotAnswerBodyEntity = JsonUtils.fromJson(jsonContent, ConsultRobotAnswerBodyEntity.class);
                        if (consultRobotAnswerBodyEntity != null) {
                            consultRobotAnswerBodyEntity.setAnswerTitle(adderContent);
                            if (consultRobotAnswerBodyEntity.getType() != null) {
                                entity = consultRobotAnswerBodyEntity;
                            }
                        }
                    }
                    break;
            }
        }
        return entity;
    }

    /**
     * 不在同一天，或与上一条消息的间隔超过sessionGapMillis时，才显示时间
     */
    private boolean isTimeGapExceeded(String lastDateStr, String currentDateStr) {
        // Starts as true, so a time string that fails to parse shows the time. With a 3-minute
        // gap, 10:00:00 then 10:02:59 differ by 179000 ms and hide the time, while 10:00:00 then
        // 10:04:00 differ by 240000 ms and show it. Times on different days always show, for
        // example 23:59:50 followed by 00:00:10.
        boolean isExceed = true;
        try {
            Date lastDate = dateFormat.parse(lastDateStr);
            Date currentDate = dateFormat.parse(currentDateStr);
            if (!isSameDay(lastDate, currentDate)) {
                isExceed = true;
            } else {
                // This difference is negative when the current message is older than the previous
                // one, and then it never exceeds the gap.
                long diff = currentDate.getTime() - lastDate.getTime();
                isExceed = diff > sessionGapMillis;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isExceed;
    }

    /**
     * 判断两个日期是否是同一天
     */
    private boolean isSameDay(Date date1, Date date2) {
        // Compares year, month and day of month in the default time zone. A null date counts as a
        // different day.
        boolean isSame = false;
        if (date1 != null && date2 != null) {
            isSame = true;
            if (date1.getYear() != date2.getYear() || date1.getMonth() != date2.getMonth() || date1.getDate() != date2.getDate()) {
                isSame = false;
            }
        }
        return isSame;
    }

    /**
     * 添加一条消息，重复消息和连续的排队等待消息不展示
     */
    public void addMessage(MessageEntity message) {
        // The new message is compared only with the last row, so a message repeating an older id
        // further up is still added.
        if (this.messages.size() > 0 && message.getMessageId() == this.messages.get(this.messages.size()-1).getMessageId()) {
            String msg = "ImUILog#发现重复消息啦！" + "msg=" + message.toString();
            return;
        }
        // A queue-waiting notice is one with send status 4 whose content contains this string. A
        // notice that directly follows another such notice is dropped; one separated from it by
        // any other message is added.
        final String waitingTemplate = context.getString(StringResources.txt_consulting_in_queue_compare);
        if (this.messages.size() > 0 && message.getSendStatus() == 4 && message.getContent().contains(waitingTemplate) && this.messages.get(this.messages.size()-1).getSendStatus() == 4 && this.messages.get(this.messages.size()-1).getContent().contains(waitingTemplate)) {
            String msg = "ImUILog#收到两条排队等待,第二条不展示！" + "msg=" + message.toString();
            return;
        }

        // After the add come the listener check, the image cache for this one message, a full
        // redraw, and a smooth scroll to the last index (0 for a one-row list).
        this.messages.add(message);
        notifyItemCountChanged();
        ArrayList<MessageEntity> messagesTemp = new ArrayList<>();
        messagesTemp.add(message);
        cacheImageMessages(messagesTemp);
        notifyDataSetChanged();
        if (recyclerView != null) recyclerView.smoothScrollToPosition(getItemCount() - 1 > 0 ? getItemCount() - 1 : 0);
    }

    /**
     * 用相同消息id的新消息替换列表中的内容
     */
    public void replaceMessage(MessageEntity message) {
        // Searches from the newest row for the same message id and copies the new message's data
        // into the existing object, so the list keeps its instance and position. Only the newest
        // match changes. A null message, an empty list or no match changes nothing and causes no
        // redraw. The image cache is not updated.
        if (message == null) return;
        if (CollectionUtils.isEmpty(messages)) return;
        final int messageSize = getItemCount();
        boolean find = false;
        for (int i = messageSize - 1; i >= 0; i--) {
            MessageEntity messageEntity = messages.get(i);
            if (message.getMessageId() == messageEntity.getMessageId()) {
                messageEntity.copyFrom(message);
                find = true;
                break;
            }
        }
        if (find) {
            notifyDataSetChanged();
        }
    }

    /**
     * 根据本地id更新消息id和发送状态
     */
    public void updateMessageById(MessageEntity message) {
        // Matches on local id, starting from the newest row. It then sets the server id and send
        // status, and gives the matching image entry the new id, so preview entries stay tied to
        // the message after it is sent. The list is redrawn and scrolled to the end even when no
        // row matches.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getLocalId() == message.getLocalId()) {
                messages.get(i).setMessageId(message.getMessageId());
                messages.get(i).setSendStatus(message.getSendStatus());
                for (int j = imageMessages.size() - 1; j >= 0; j--) {
                    ImageMessageInfo image = imageMessages.get(j);
                    if (image.getLocalId() == message.getLocalId()) {
                        image.setId(message.getMessageId());
                        break;
                    }
                }
                break;
            }
        }
        notifyDataSetChanged();
        if (recyclerView != null) recyclerView.smoothScrollToPosition(getItemCount() - 1 > 0 ? getItemCount() - 1 : 0);
    }

    /**
     * replace为false时在列表中更新旧消息，否则移除旧消息并追加新消息
     */
    public void replaceOrAppend(MessageEntity oldMessage, MessageEntity newMessage, boolean replace) {
        // With replace false, the newest row matching the old message by message id or local id
        // receives newMessage's data in place, and no match changes nothing. With replace true,
        // the old message is removed by equals and newMessage is appended at the end whether or
        // not the old one was found, so the count may grow by one. The image cache is untouched in
        // both cases, and every row is redrawn.
        if (oldMessage == null || newMessage == null) return;
        if (!replace) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                MessageEntity messageEntity = messages.get(i);
                if (messageEntity.getMessageId() == oldMessage.getMessageId() || messageEntity.getLocalId() == oldMessage.getLocalId()) {
                    messageEntity.copyFrom(newMessage);
                    break;
                }
            }
        } else {
            if (messages.contains(oldMessage)) messages.remove(oldMessage);
            this.messages.add(newMessage);
            notifyItemCountChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * 排队消息显示
     */
    public int updateQueueText(ConsultInfoModel oldModel, ConsultInfoModel newModel) {
        // Finds the newest row whose content contains the queue template. If both models share a
        // consult id, that row's content is rewritten and its index returned; otherwise the result
        // is -1. Only that newest matching row is examined, and an empty list or a list with no
        // queue row also gives -1. Nothing is redrawn here, so the caller refreshes the returned
        // position.
        if (CollectionUtils.isEmpty(messages)) return -1;
        final int messageSize = messages.size();
        for (int i = messageSize - 1; i >= 0; i--) {
            MessageEntity messageEntity = messages.get(i);
            if (messageEntity.getContent().contains(context.getResources().getString(StringResources.txt_consulting_in_queue_compare))) {
                if (oldModel.getConsultId() == newModel.getConsultId()) {
                    // The new text is built from the queue-count string resource using oldModel's
                    // count.
                    messageEntity.setContent(context.getResources().getString(StringResources.txt_consulting_in_queue, oldModel.getmQueueCnt()));
                    return i;
                } else {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * 添加一页的消息
     */
    public void prependMessages(List<MessageEntity> pageMessages) {
        // Inserts the page before the current rows in the page's own order, so the page must
        // already be oldest-first for the list to stay in order. The page's image entries are
        // appended after the entries already cached.
        messages.addAll(0, pageMessages);
        notifyItemCountChanged();
        cacheImageMessages(pageMessages);
        notifyDataSetChanged();
    }

    public void clearMessages() {
        // Empties the rows and the image entries and reports 0 to the listener. The member maps,
        // the session and the static gap are kept.
        messages.clear();
        imageMessages.clear();
        notifyItemCountChanged();
        notifyDataSetChanged();
    }

    public boolean isConsultClosed() {
        return consultClosed;
    }

    public void setConsultClosed(boolean consultClosed) {
        this.consultClosed = consultClosed;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setItemCountListener(ItemCountListener itemCountListener) {
        this.itemCountListener = itemCountListener;
    }

}
