// Stand-in for the Sina Weibo SDK 4.x (not served in that API): one share, text and images.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public MultiImageObject multiImageObject;
}
