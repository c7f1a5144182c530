/*
 * Shows a small dialog pinned to the bottom of the screen with save and cancel buttons. Save calls
 * the SaveListener given to setListener and then closes the dialog. Cancel, or any other click,
 * only closes it, and with no listener set, save also only closes it.
 */
package com.app.core.ui.gallery;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.app.core.AppIds;
import com.app.core.AppStyles;
import com.app.core.LayoutRes;

public class GalleryDialog extends DialogFragment implements View.OnClickListener {
    Button btnSave;
    Button btnCancel;
    private SaveListener listener;
    private View dialogView;

    private void setupView(LayoutInflater inflater, ViewGroup container) {
        dialogView = inflater.inflate(LayoutRes.dialog_gallery, container, false);
        // ButterKnife.bind fills btnSave and btnCancel from the inflated layout, so the click
        // listeners can only be attached after this call.
        ButterKnife.bind(this, dialogView);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so the save starts while the dialog is still attached.
        if (v.getId() == AppIds.dialog_gallery_btn_save) {
            if (listener != null) {
                listener.onSave();
            }
            this.dismiss();
        } else if (v.getId() == AppIds.dialog_gallery_btn_cancel) {
            this.dismiss();
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens later.
        setStyle(STYLE_NORMAL, AppStyles.Theme_DeviceDefault_Dialog_Alert);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here, so its window can be moved to the bottom edge, centred
        // horizontally.
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setupView(inflater, container);
        return dialogView;
    }

    public void setListener(SaveListener l) {
        this.listener = l;
    }

    interface SaveListener {
        void onSave();
    }
}
