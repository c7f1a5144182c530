/*
 * Shows a dialog telling the user they are not logged in, with a cancel button and a sign-in
 * button that routes to the sign-in screen through ARouter.
 */
package com.app.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.StringResources;

public class LoginDialogUtils {

    public static void showLoginDialog(Context context) {
        // Only a finishing activity is skipped; any other context, including a non-activity one,
        // goes on to build the dialog.
        if (context instanceof Activity && (((Activity) context).isFinishing())) {
            return;
        }

        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setTitle(context.getString(StringResources.core_dialog_title_tip));
        builder.setContent(context.getString(StringResources.core_dialog_content_no_login));
        // The left button gets only its text; no listener is set for it here.
        builder.setLeftText(context.getString(StringResources.register_dialog_cancel));

        builder.setRightText(context.getString(StringResources.sunland_activity_sign_in_button_text));

        // The route path must match the path registered for the sign-in screen, or navigation
        // finds no target.
        builder.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到登录页
                ARouter.getInstance().build("/app/sunlandsigninactivity").navigation();
            }
        });

        builder.build().show();
    }
}
