package com.app.bbs.callback;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    final int position;

    public ItemClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback._internalCallbackOnClick(position, view);
    }

    public interface PositionClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }
}
