/*
 * Builds a drop-down menu with two entries, create and join. Each entry logs a user action, opens
 * its screen by route path and closes the menu. The constructor inflates the layout and wires the
 * clicks; callers then show the menu against an anchor view and may dismiss it.
 */
package com.app.message.ui.fragment.homemessage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.utils.UserActionLog;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;

public class LearnGroupMenuPopup {
    private RelativeLayout createButton;
    private RelativeLayout joinButton;

    public LearnGroupMenuPopup(final Context context){
        // popupWindow is declared at the bottom of the class, but its field initializer runs
        // before this constructor body, so the window already exists here.
        popupWindow.setContentView(LayoutInflater.from(context).inflate(LayoutRes.popup_learn_group_menu, null));
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, so the window takes input and is told of touches beyond
        // its bounds.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Both lookups rely on the inflated layout holding these ids as RelativeLayouts; otherwise
        // the cast or the listener call below fails.
        createButton=(RelativeLayout)popupWindow.getContentView().findViewById(MessageViewIds.btn_learn_group_create);
        joinButton=(RelativeLayout)popupWindow.getContentView().findViewById(MessageViewIds.btn_learn_group_join);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context,"pre_create_","messagepage");
                ARouter.getInstance().build("/message/LearnGroupCreatePermissionActivity").navigation();
                // Closes the menu once navigation has been started.
                dismiss();
            }
        });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActionLog.recordAction(context,"pre_join","messagepage");
                ARouter.getInstance().build("/message/LearnGroupClassChooseGoJoinActivity").navigation();
                dismiss();
            }
        });
    }

    /** Shows the menu below the message tab's toolbar icon. */
    public void showAsDropDown(View anchor){
        this.popupWindow.showAsDropDown(anchor);
    }

    public void dismiss(){
        this.popupWindow.dismiss();
    }

    /**
     * Created with the object; every method of this class works on this one window.
     */
    private PopupWindow popupWindow = new PopupWindow();
}
