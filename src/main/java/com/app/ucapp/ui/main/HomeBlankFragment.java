/*
 * Shows one centered green text message as the whole fragment view, using the message field's
 * default text unless setMessage supplied another.
 */
package com.app.ucapp.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public class HomeBlankFragment extends Fragment {
    private String message = "Module not found";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView tv = new TextView(getActivity());
        tv.setText(message);
        // The size is in scaled pixels, the unit setTextSize(float) uses.
        tv.setTextSize(24);
        tv.setTextColor(Color.parseColor("#007f00"));
        tv.setGravity(Gravity.CENTER);
        ButterKnife.bind(this, tv);
        return tv;
    }

    /**
     * Null or empty input keeps the current text; the text is read only in onCreateView, so a call
     * after the view exists does not change what is shown.
     */
    public void setMessage(String message){
        if(TextUtils.isEmpty(message)){
            return;
        }
        this.message = message;
    }
}
