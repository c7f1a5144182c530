/*
 * Shows a fixed-width confirmation dialog that cannot be cancelled, before a share message goes to
 * a group or friend. showShareDialog inflates the layout, sizes and shows the dialog, then hands
 * it to initShareDialogContentView. That method fills in the title, avatar, name and badges from
 * the target entity and wires the two buttons. Both buttons record a usage action, keyed by chat
 * kind and share type, through IMShareUtils.recordActionByShareType, and both dismiss the dialog.
 * Only the send button then calls the caller's listener, passing the send view whose tag holds the
 * target entity.
 */
package com.app.message.im.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.core.ConsultType;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.core.greendao.imentity.BaseEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;
import com.facebook.drawee.view.SimpleDraweeView;

public class IMShareHelper {
    /**
     * Dialog width in dp, converted to pixels by screen density in showShareDialog; at density 3.0
     * it becomes 810 px.
     */
    private static final int WIDTH_DIALOG_DP = 270;

    /**
     * Each view lookup below may return null when the layout lacks that id, so every fill step is
     * guarded and skipped on its own.
     */
    private static void initShareDialogContentView(final Dialog dialog, final int shareType, final BaseEntity contactEntity, final View.OnClickListener shareClickListener) {
        if (null == dialog || null == contactEntity) {
            return;
        }

        /*****************
         * 1.句柄查找 *
         *****************/

        // 标题
        TextView titleView = dialog.findViewById(MessageViewIds.title_share_target);
        // 头像
        SimpleDraweeView logo = dialog.findViewById(MessageViewIds.logo_share_target);
        // 名称
        TextView nameView = dialog.findViewById(MessageViewIds.name_share_target);
        // 取消
        TextView cancelView = dialog.findViewById(MessageViewIds.btn_share_cancel);
        // 发送
        TextView sendView = dialog.findViewById(MessageViewIds.btn_share_send);

        /***************
         * 2.数据填充 *
         ***************/

        // 标题
        if (null != titleView) {
            titleView.setText(StringResources.txt_send_to);
        }
        // 头像
        if (null != logo) {
            // Only GroupEntity and MyfriendEntity are rendered; any other BaseEntity subtype
            // leaves the avatar and name as inflated.
            if (contactEntity instanceof GroupEntity) {
                String headerImage = ((GroupEntity) contactEntity).getHeaderImage();
                // A null image URL is replaced by an empty string so that Uri.parse receives a
                // non-null value.
                logo.setImageURI(Uri.parse((null == headerImage) ? "" : headerImage));
            } else if (contactEntity instanceof MyfriendEntity) {
                MyfriendEntity friendEntity = (MyfriendEntity) contactEntity;
                logo.setImageURI(Uri.parse((null == friendEntity.getUserImg()) ? "" : friendEntity.getUserImg()));

                ImageView vipIcon = dialog.findViewById(MessageViewIds.icon_vip);
                ImageView teacherIcon = dialog.findViewById(MessageViewIds.icon_teacher);
                // Badges change only when both icon views exist, and the flag picks one of them: 1
                // shows the VIP icon, 2 shows the teacher icon, and any other value hides both.
                if (vipIcon != null && teacherIcon != null) {
                    int isVipFlag = friendEntity.getIsVip();
                    if (isVipFlag == 1) {
                        //vip
                        vipIcon.setVisibility(View.VISIBLE);
                        teacherIcon.setVisibility(View.GONE);
                    } else if (isVipFlag == 2) {
                        //老师
                        teacherIcon.setVisibility(View.VISIBLE);
                        vipIcon.setVisibility(View.GONE);
                    } else {
                        vipIcon.setVisibility(View.GONE);
                        teacherIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
        // 名称
        if (null != nameView) {
            if (contactEntity instanceof GroupEntity) {
                nameView.setText(((GroupEntity) contactEntity).getGroupName());
            } else if (contactEntity instanceof MyfriendEntity) {
                nameView.setText(((MyfriendEntity) contactEntity).getUserNickName());
            }
        }
        // 取消
        if (null != cancelView) {
            cancelView.setText(StringResources.txt_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    // The logged chat kind follows the entity class: groups log under GROUP and
                    // friends under SINGLE. Other subtypes log nothing, but the dialog is still
                    // dismissed.
                    if (contactEntity instanceof GroupEntity) {
                        IMShareUtils.recordActionByShareType(mView.getContext(), ConsultType.GROUP, shareType, "cancel");
                    } else if (contactEntity instanceof MyfriendEntity) {
                        IMShareUtils.recordActionByShareType(mView.getContext(), ConsultType.SINGLE, shareType, "cancel");
                    }
                    dialog.dismiss();
                }
            });
        }
        // 发送
        if (null != sendView) {
            // The target entity travels on the view's tag, so the listener passed in can read it
            // back from the clicked view with getTag().
            sendView.setTag(contactEntity);
            sendView.setText(StringResources.txt_send);
            sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    if (contactEntity instanceof GroupEntity) {
                        IMShareUtils.recordActionByShareType(mView.getContext(), ConsultType.GROUP, shareType, "confirm");
                    } else if (contactEntity instanceof MyfriendEntity) {
                        IMShareUtils.recordActionByShareType(mView.getContext(), ConsultType.SINGLE, shareType, "confirm");
                    }
                    // The dialog is dismissed before the listener runs, so the listener always
                    // sees it already closed.
                    dialog.dismiss();
                    if (null != shareClickListener) {
                        shareClickListener.onClick(mView);
                    }
                }
            });
        }
    }

    /**
     * 显示统一分享弹窗
     *
     * @param shareType     分享类型，见{@link IMShareType}
     * @param contactEntity 接收分享消息的目标，群/好友
     * @param clickListener 按钮点击侦听回调,只在点击确认发送时回调
     */
    public static void showShareDialog(Context mContext, final int shareType, final BaseEntity contactEntity, final View.OnClickListener clickListener) {
        // 检查传参
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // A finishing or destroyed activity cannot host a window, so the dialog is not shown
            // and no listener will fire. Contexts that are not activities skip this check.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // 显示弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(LayoutRes.dialog_share_start, null);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIALOG_DP, mContext.getResources().getDisplayMetrics());
        // The width is written into the window's layout params before show(), so the dialog opens
        // at 270 dp; the height is left as built.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        if (null != attributes) {
            attributes.width = widthPx;
            dialog.getWindow().setAttributes(attributes);
        }
        // With cancelling off, a back press or an outside touch does not close the dialog; the
        // buttons wired in initShareDialogContentView are what dismiss it.
        dialog.setCancelable(false);
        // Content is filled after show(), once the dialog has installed its inflated view, so the
        // lookups in initShareDialogContentView find the layout's views.
        dialog.show();
        // 初始化内容
        initShareDialogContentView(dialog, shareType, contactEntity, clickListener);
    }
}
