/*
 * A full-screen, title-less dialog fragment that shows a guide image with two text buttons.
 * ButterKnife.bind fills the view fields through FullScreenDialog_ViewBinding, and onDestroyView
 * releases them through unbind. The first button swaps the image to a second guide drawable, and
 * the second button dismisses the dialog.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.message.DrawableIds;
import com.app.message.MessageViewIds;
import com.app.message.LayoutRes;

@Deprecated
public class FullScreenDialog extends DialogFragment implements View.OnClickListener{

    ImageView mChannelGuideIv;

    TextView mIknowTv;

    TextView mIknow2Tv;

    Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before super.onActivityCreated, which sets the dialog's content
        // view; after that the window rejects feature requests.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent background and match-parent layout let the dialog window cover the whole
        // screen without the default frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == MessageViewIds.m_iknow_tv) {
            mChannelGuideIv.setImageResource(DrawableIds.ic_guide_single_channel_faq);
        } else if (view.getId() == MessageViewIds.m_iknow2_tv) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutRes.guide_single_channel_layout, container, false);
        unbinder = ButterKnife.bind(this, v);

        mIknowTv.setOnClickListener(this);
        mIknow2Tv.setOnClickListener(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
