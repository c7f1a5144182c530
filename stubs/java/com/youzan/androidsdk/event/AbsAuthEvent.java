// Stand-in for the Youzan shop SDK (not served): the event a shop page raises when it needs the
// user signed in.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent {
    public abstract void call(Context context, boolean needLogin);
}
