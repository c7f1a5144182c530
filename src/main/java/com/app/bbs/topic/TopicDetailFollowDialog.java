package com.app.bbs.topic;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.course.StyleRes2;
import com.app.core.utils.UserActionLog;

public class TopicDetailFollowDialog extends DialogFragment {
    TextView tvIkonw;

    /**
     * setCancelable(false) stops the dialog from handling back itself, so the root view takes
     * focus and dismisses on KEYCODE_BACK. Returning true consumes the key, and every other key is
     * passed on.
     */
    private void configureKeyDismiss(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        dismiss();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // The style must be set here in onCreate, before the dialog and its view are created.
        setStyle(STYLE_NORMAL, StyleRes2.advisorDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.topic_detail_follow_popup_window, container, false);
        // Binding must come first so tvIkonw is set before a listener is attached to it.
        ButterKnife.bind(this, view);
        bindIKnowClick();
        configureKeyDismiss(view);
        return view;
    }

    private void bindIKnowClick() {
        tvIkonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log call needs a context, so it is skipped once the dialog is detached, but
                // dismiss still runs.
                if (getActivity()!=null){
                    UserActionLog.recordAction(getActivity(), "click_iknow", "topicdetailpage");
                }
                dismiss();
            }
        });
    }
}
