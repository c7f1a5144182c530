package com.app.ucapp.ui.homepage;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.core.PageJumper;
import com.app.core.greendao.entity.OptEntity;
import com.app.core.service.ClearReadNotifyService;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.app.ucapp.ui.main.HomeActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.norrovel.app.R;

import java.lang.ref.WeakReference;

/**
 * Dialog fragment that shows the image of the OptEntity passed in arguments under "OptEntity".
 * Tapping the image opens its target page; the cancel button only closes the dialog.
 */
public class HomeAdvisorDialog extends DialogFragment {

    SimpleDraweeView ivImage;
    Button btnCancel;

    /**
     * Held weakly so the dialog does not keep the host alive. Every use goes through get(), which
     * may return null after the activity is gone.
     */
    private WeakReference<HomeActivity> activityRef;
    private OptEntity optEntity;
    /**
     * True from show() until onDismiss(), so isShowing() reports whether this instance is
     * currently up.
     */
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    private void navigateToOpt() {
        // Dismisses first, so the dialog closes even when there is no entity or activity to
        // navigate with.
        dismissAllowingStateLoss();
        if (optEntity == null || activityRef == null || activityRef.get() == null) {
            return;
        }

        PageJumper.navigateWithExtras(activityRef.get(), optEntity.skipType, optEntity.skipName, optEntity.skipId, optEntity.name, optEntity.pagePath,optEntity.originalId);
    }

    private void startClearReadService() {
        // Skips when the entity has no group id (audienceid 0) or the activity is gone.
        if (optEntity == null || activityRef == null || optEntity.audienceid == 0 || activityRef.get() == null) {
            return;
        }

        //清除红点
        Intent clearReadIntent = new Intent(activityRef.get(), ClearReadNotifyService.class);
        clearReadIntent.putExtra("groupId",optEntity.audienceid);
        activityRef.get().startService(clearReadIntent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeActivity; any other context throws ClassCastException here.
        activityRef = new WeakReference<>((HomeActivity) context);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_home_advisor_image:// 详情页
                // Logs the tap and clears the unread marker before navigateToOpt() dismisses the
                // dialog.
                UserActionLog.recordAction(activityRef.get(), "click_popupwindow", "homepage", optEntity.infoId);
                startClearReadService();
                navigateToOpt();
                break;
            case R.id.dialog_home_teacher_btn_cancel:// 取消
                dismissAllowingStateLoss();
                UserActionLog.recordAction(activityRef.get(), "close_popupwindow", "homepage", optEntity.infoId);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.advisorDialogTheme);
        // Arguments must be set before the fragment is created. A missing entity leaves optEntity
        // null, which onStart() checks for.
        optEntity = (OptEntity) getArguments().getSerializable("OptEntity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_home_advisor, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        showing = false;

        // Runs on every dismissal, whether from the image, the cancel button or a back press.
        AccountUtils.addIdToList(activityRef.get(), optEntity.infoId);

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without an entity no image is loaded and no view event is logged.
        if (optEntity == null) {
            return;
        }

        UserActionLog.recordAction(activityRef.get(), "view_popupwindow", "homepage", optEntity.infoId);
        String url = optEntity.infoImage;
        String logMessage = "HomeAdvisorDialog: " + url;
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        requestBuilder.setProgressiveRenderingEnabled(true);
        ImageRequest imageRequest = requestBuilder.build();
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // Handing over the old controller lets Fresco reuse it when onStart() runs again.
        builder.setOldController(ivImage.getController());
        builder.setImageRequest(imageRequest);
        builder.setAutoPlayAnimations(true);
        PipelineDraweeController controller = (PipelineDraweeController) builder.build();

        ivImage.setController(controller);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show(), so the flag is already true while the fragment transaction is
        // pending.
        showing = true;
        super.show(manager, tag);
    }

    /**
     * Older platforms call only this overload; newer ones call both, and both set the same
     * reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityRef = new WeakReference<>((HomeActivity) activity);
    }
}
