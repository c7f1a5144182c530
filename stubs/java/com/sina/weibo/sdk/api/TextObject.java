// Stand-in for the Sina Weibo SDK 4.x (not served in that API): the text of a share.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public class TextObject implements Serializable {
    public String text;
}
