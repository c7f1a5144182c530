/*
 * Forwards a view click to a shared callback, together with the integer id fixed at construction,
 * so one callback object can tell several clickable views apart.
 */
package com.app.ucapp.click;

public final class ViewClickListener implements android.view.View.OnClickListener{
    final OnClickCallback callback;
    final int callbackId;


    public ViewClickListener(OnClickCallback callback, int callbackId){
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        callback._internalCallbackOnClick(callbackId, view);
    }

    public interface OnClickCallback{
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
}
