/*
 * Base for pre-login processors; each one reads its own JSON section by processor type.
 */
package com.app.message.im.modules.beflogin;

import android.content.Context;

import org.json.JSONObject;

public abstract class BaseProcessor {

    protected Context mContext;

    protected abstract void process(JSONObject resp);

    protected abstract String getProcessorType();

}
