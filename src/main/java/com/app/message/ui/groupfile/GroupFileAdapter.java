/*
 * Renders group file messages as rows and handles taps on them. Each bound row shows the sender,
 * time, file name, a type label taken from the file URL's extension, the size, and an icon chosen
 * from the file name. A tap first records a user-action log entry keyed by the file name's suffix.
 * It then either routes to the download screen with a ChatMessageToUserEntity built from the row,
 * or shows a toast when ChatFileDownloadActivity does not support the file. Row data comes only
 * from setItems, which replaces the list and redraws everything.
 */
package com.app.message.ui.groupfile;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.entity.GroupFileEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.TimeUtils;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.databinding.ItemGroupFileBinding;
import com.app.message.ui.activity.ChatFileDownloadActivity;
import com.app.message.utils.AvatarLoader;

import com.facebook.common.util.UriUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupFileAdapter extends BaseRecyclerAdapter<GroupFileAdapter.GroupFileViewHolder> {

    private Context context;
    private long groupId;

    private List<GroupFileEntity.MessageListBean> items = new ArrayList<>();

    private ItemGroupFileBinding itemBinding;

    public GroupFileAdapter(Context context, long groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    private void reportClick(String action) {
        // Logs the given action for the group file page; the long group id is narrowed to int.
        UserActionLog.recordAction(context, action, "groupfilepage", (int) groupId);
    }

    @Override
    public int _getItemCount() {
        // Counts data rows; a null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                LayoutRes.item_group_file, parent, false);
        return new GroupFileViewHolder(parent.getContext(), itemBinding);
    }

    public void setItems(List<GroupFileEntity.MessageListBean> items) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear after the next notify.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void _onBindViewHolder(GroupFileViewHolder holder, int position) {
        final GroupFileEntity.MessageListBean msgEntity = items.get(position);
        holder.bind(msgEntity);

        // A new listener is set on every bind so it captures this row's entity.
        holder.binding.groupFileRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final GroupFileEntity.MessageListBean.MessageDataBean fileMsgEntity
                        = msgEntity.getMessage_data();
                // Rows without file data ignore taps.
                if (fileMsgEntity == null) {
                    return;
                }
                String fileName = fileMsgEntity.getFileName();
                // This only logs the tap by file type; the actual opening happens below.
                openFileByType(fileName);
                boolean isSupported = ChatFileDownloadActivity.isSupportedFile(fileName);
                if (isSupported) {
                    ChatMessageToUserEntity msgEntity = new ChatMessageToUserEntity();
                    // The download screen receives the message id, name, size and URL; the size is
                    // cast to int for the entity's setter.
                    msgEntity.setMessageId(items.get(position).getMessage_id());
                    msgEntity.setFileName(fileName);
                    msgEntity.setFileSize((int) fileMsgEntity.getFileSize());
                    msgEntity.setFileUrl(fileMsgEntity.getFileUrl());

                    ARouter.getInstance().build("/message/ChatFileDownloadActivity")
                            .withParcelable("chatMsgEntity", msgEntity)
                            .navigation();

                } else {
                    ToastUtils.showShort(context, "手机不支持打开该文件！");
                }
            }
        });
    }

    /**
     * Picks the log action from the name's suffix, checked in order with case-sensitive endsWith.
     * For example, 'report.docx' gives viewwordfile, while 'report.PDF' matches nothing and falls
     * through to viewfile, as empty names do.
     */
    private void openFileByType(String fileName) {
        if(TextUtils.isEmpty(fileName)){
            reportClick("viewfile");
        }else if(fileName.endsWith("doc")||fileName.endsWith("docx")){
            reportClick("viewwordfile");
        }else if(fileName.endsWith("xls")||fileName.endsWith("xlsx")){
            reportClick("viewexcelfile");
        }else if(fileName.endsWith("ppt")||fileName.endsWith("pptx")){
            reportClick("viewpptfile");
        }else if(fileName.endsWith("pdf")){
            reportClick("viewpdffile");
        }else if(fileName.endsWith("zip")){
            reportClick("viewzipfile");
        } else {
            reportClick("viewfile");
        }
    }

    public static class GroupFileViewHolder extends RecyclerView.ViewHolder {
        private ItemGroupFileBinding binding;
        /**
         * Each holder owns its own avatar loader.
         */
        private AvatarLoader avatarLoader = new AvatarLoader();

        public GroupFileViewHolder(Context context, ItemGroupFileBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        public void bind(GroupFileEntity.MessageListBean msgEntity) {
            // The timestamp is multiplied by 1000L, so the product is computed as a long before
            // formatting.
            binding.tvTimeItemGroupFile.setText(TimeUtils.formatDateTime(msgEntity.getCreate_ts() * 1000L));

            avatarLoader.showAvatar(binding.sdvAvaterItemGroupFile, msgEntity.getSender_id());

            binding.tvNameItemGroupFile.setText(msgEntity.getSender_name());
            final GroupFileEntity.MessageListBean.MessageDataBean fileMsgEntity
                    = msgEntity.getMessage_data();
            if (fileMsgEntity != null) {
                binding.tvFileNameItemGroupFile.setText(fileMsgEntity.getFileName());

                String type = getFileExtension(fileMsgEntity.getFileUrl());
                // Falls back to the label FILE when the URL yields no extension.
                binding.tvFileTypeItemGroupFile.setText(TextUtils.isEmpty(type) ? "FILE" : type);
                binding.tvFileSizeItemGroupFile.setText(DensityUtils.formatFileSize(fileMsgEntity.getFileSize()));

                //设置图标
                int resId = ChatFileDownloadActivity.getFileIconRes(
                        fileMsgEntity.getFileName());
                // The icon follows the file name while the type label follows the URL, so the two
                // can differ.
                binding.sivFileIconItemGroupFile.setImageURI(UriUtil.getUriForResourceId(resId));
            } else {
                // Clears every field because holders are reused and would otherwise keep the
                // previous row's file details.
                binding.tvFileNameItemGroupFile.setText(null);
                binding.tvFileTypeItemGroupFile.setText(null);
                binding.tvFileSizeItemGroupFile.setText(null);
                binding.sivFileIconItemGroupFile.setImageURI("");
            }
        }

        /**
         * Returns the text after the last dot, or null when the URL is empty or has no dot. For
         * example, 'a/b.pdf' splits into 'a/b' and 'pdf' and yields 'pdf'.
         */
        private String getFileExtension(String url) {
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            final String regex = "\\.";
            String result = null;
            String[] items = url.split(regex);
            if (items.length >= 2) {
                result = items[items.length - 1];
            }
            return result;
        }
    }
}
