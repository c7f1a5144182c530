/*
 * Turns "name,label" strings into EmoticonEntity objects. Each name becomes a URI through the
 * given image scheme, and the label becomes the emoticon's text. The entities keep the order of
 * the input array.
 */
package com.app.core.ui.emoji;

import android.text.TextUtils;

import java.util.ArrayList;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.utils.imageloader.ImageBase;

public class EmojiParser {

    public static ArrayList<EmoticonEntity> parseEmoticons(String[] emojiArray, ImageBase.Scheme scheme) {
        try {
            ArrayList<EmoticonEntity> emoticonList = new ArrayList<>();
            for (int index = 0; index < emojiArray.length; index++) {
                if (!TextUtils.isEmpty(emojiArray[index])) {
                    // Example: "a.png,[x]" splits into "a.png" and "[x]". The parts themselves are
                    // not trimmed.
                    String[] dt = emojiArray[index].trim().split(",");
                    // Entries without exactly one comma, and empty or null entries, are skipped
                    // silently.
                    if (dt != null && dt.length == 2) {
                        String url = null;
                        //DRAWABLE 资源去掉扩展名，只保留文件名
                        if (scheme == ImageBase.Scheme.DRAWABLE) {
                            // Only the last extension is cut, so "a.b.png" becomes "a.b".
                            if (dt[0].contains(".")) {
                                String filesName = dt[0].substring(0, dt[0].lastIndexOf("."));
                                url = scheme.toUri(filesName);
                            } else {
                                url = scheme.toUri(dt[0]);
                            }
                        } else {
                            url = scheme.toUri(dt[0]);
                        }
                        String emoji = dt[1];
                        EmoticonEntity emojicon = new EmoticonEntity(url, emoji);
                        emoticonList.add(emojicon);
                    }
                }
            }
            return emoticonList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
