/*
 * A full-screen dialog fragment that steps through a sequence of guide images, one per tap, and
 * dismisses itself after the last one. The image ids travel in the arguments bundle built by
 * newInstance and are read back in onCreateView. onViewClicked, which IMGuideDialog_ViewBinding
 * wires to the image, advances currentIndex through them, with each tap first checked by a
 * ClickThrottle.
 */
package com.app.message.widget;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.ui.ClickThrottle;
import com.app.message.LayoutRes;

public class IMGuideDialog extends DialogFragment {

    ImageView mGuideIv;

    Unbinder unbinder;

    int currentIndex = 0;
    private int[] guideImageIds;

    ClickThrottle clickLimiter = new ClickThrottle(200);

    public IMGuideDialog() {
    }

    public static IMGuideDialog newInstance(int[] guideImageIds) {
        IMGuideDialog guideDialog = new IMGuideDialog();
        Bundle bundle = new Bundle();
        bundle.putIntArray("bundleData", guideImageIds);
        guideDialog.setArguments(bundle);
        return guideDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.dialog_group_v3_guide, container, false);
        unbinder = ButterKnife.bind(this, v);
        // This needs arguments, since getArguments() is null for an instance made with the bare
        // constructor instead of newInstance. A missing or empty array leaves the image unset, and
        // the first passing tap then dismisses the dialog.
        guideImageIds = getArguments().getIntArray("bundleData");
        if (guideImageIds != null && guideImageIds.length > 0) {
            mGuideIv.setImageResource(guideImageIds[0]);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked() {
        if (clickLimiter.allow()) {
            return;
        }
        if (guideImageIds != null) {
            // Example with three ids: taps at index 0 and 1 show ids[1] and ids[2], and the tap at
            // index 2 dismisses the dialog. currentIndex grows on every passing tap either way.
            if (currentIndex < guideImageIds.length - 1) {
                mGuideIv.setImageResource(guideImageIds[currentIndex + 1]);
            } else {
                getDialog().dismiss();
            }
        } else {
            getDialog().dismiss();
        }
        currentIndex++;
    }
}
