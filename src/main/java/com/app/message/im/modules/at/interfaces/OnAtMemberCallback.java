/*
 * Reports whether an at-member operation succeeded, or failed with a code and message.
 */
package com.app.message.im.modules.at.interfaces;

public interface OnAtMemberCallback {
    
    void onAtSuccess();

    void onAtFailed(int errorCode, String errorMsg);
}
