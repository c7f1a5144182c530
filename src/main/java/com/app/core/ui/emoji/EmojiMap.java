/*
 * Holds the built-in emoticon set in two parallel forms, both in the same order. EMOJI_ENTRIES
 * lists "drawable name, [label]" strings in the format EmojiParser reads. emojiIdByText maps each
 * bracketed label straight to its CoreDrawableIds resource, so text can be matched to an image
 * without parsing. Both are filled when the class loads and are public and static, so any code can
 * read or change them. Adding an emoticon means adding it to both, with the same name and label.
 */
package com.app.core.ui.emoji;

import com.app.core.CoreDrawableIds;

import java.util.LinkedHashMap;

/**
 * Has only static members; every value is set in field initialisers and the static block.
 */
public class EmojiMap {

    /**
     * Each entry is one name and one label joined by a comma and a space. EmojiParser splits on
     * the comma and trims only the whole entry, so "melsanor_emoji_4, [OK]" yields the name
     * "melsanor_emoji_4" and the label " [OK]", which keeps its leading space. The names have no
     * dot, so the DRAWABLE scheme uses them as they are. An entry with a second comma would split
     * into three parts and be dropped.
     */
    public static String[] EMOJI_ENTRIES = {
            "melsanor_emoji_great, [棒棒哒]",
            "melsanor_emoji_flowers, [撒花]",
            "melsanor_emoji_8, [你好]",
            "melsanor_emoji_11, [胜利]",
            "melsanor_emoji_frozen, [冰冻]",
            "melsanor_emoji_1, [憨笑]",
            "melsanor_emoji_15, [么么哒]",
            "melsanor_emoji_yeah, [耶]",
            "melsanor_emoji_13, [害羞]",
            "melsanor_emoji_celebrate, [庆祝]",
            "melsanor_emoji_3, [谄媚]",
            "melsanor_emoji_7, [委屈]",
            "melsanor_emoji_12, [泪奔]",
            "melsanor_emoji_blood, [吐血]",
            "melsanor_emoji_grimace, [做鬼脸]",
            "melsanor_emoji_4, [OK]",
            "melsanor_emoji_quiet, [我想静静]",
            "melsanor_emoji_2, [爱慕]",
            "melsanor_emoji_awkward, [尴尬]",
            "melsanor_emoji_yawn, [打哈欠]",
            "melsanor_emoji_sleepy, [困]",
            "melsanor_emoji_question, [疑问]",
            "melsanor_emoji_surprise, [惊讶]",
            "melsanor_emoji_rage, [愤怒]",
            "melsanor_emoji_9, [帅气]",
            "melsanor_emoji_angry, [生气]",
            "melsanor_emoji_6, [傲娇]",
            "melsanor_emoji_5, [眩晕]",
            "melsanor_emoji_10, [汗颜]",
            "melsanor_emoji_present, [礼物]",
            "melsanor_emoji_14, [惊吓]",
            "melsanor_emoji_strong, [强]",
            "melsanor_emoji_weak, [弱]",
            "melsanor_emoji_win, [必胜]",
            "melsanor_emoji_fist, [握拳]",
            "melsanor_emoji_hand, [握手]",
            "melsanor_emoji_handsome, [帅]",
            "melsanor_emoji_beauty, [美]",
            "melsanor_emoji_flower, [送花]",
            "melsanor_emoji_withering, [凋谢]",
            "melsanor_emoji_love, [爱心]",
            "melsanor_emoji_heartbreak, [心碎]",
            "melsanor_emoji_lips, [嘴唇]",
            "melsanor_emoji_sun, [太阳]",
            "melsanor_emoji_night, [晚安]",
            "melsanor_emoji_redbag, [红包]",
            "melsanor_emoji_goodteacher, [中国好老师]",
            "melsanor_emoji_gold, [金牌]",
            "melsanor_emoji_diamond, [钻石]",
            "melsanor_emoji_pen, [钢笔]",
            "melsanor_emoji_donuts, [甜甜圈]",
            "melsanor_emoji_coffee, [咖啡]",
            "melsanor_emoji_cake, [蛋糕]"
    };

    /**
     * LinkedHashMap keeps insertion order, so iterating the keys follows the order of the puts
     * below. The reference is final, but the map itself can still be changed.
     */
    final public static LinkedHashMap<String, Integer> emojiIdByText = new LinkedHashMap<>();

    static {
        // Each label maps to the same drawable that its EMOJI_ENTRIES line names; for example
        // "[OK]" maps to melsanor_emoji_4 in both. If a label were put twice, the later value
        // would replace the earlier one and the key would keep its first position.
        emojiIdByText.put("[棒棒哒]", CoreDrawableIds.melsanor_emoji_great);
        emojiIdByText.put("[撒花]", CoreDrawableIds.melsanor_emoji_flowers);
        emojiIdByText.put("[你好]", CoreDrawableIds.melsanor_emoji_8);
        emojiIdByText.put("[胜利]", CoreDrawableIds.melsanor_emoji_11);
        emojiIdByText.put("[冰冻]", CoreDrawableIds.melsanor_emoji_frozen);
        emojiIdByText.put("[憨笑]", CoreDrawableIds.melsanor_emoji_1);
        emojiIdByText.put("[么么哒]", CoreDrawableIds.melsanor_emoji_15);
        emojiIdByText.put("[耶]", CoreDrawableIds.melsanor_emoji_yeah);
        emojiIdByText.put("[害羞]", CoreDrawableIds.melsanor_emoji_13);
        emojiIdByText.put("[庆祝]", CoreDrawableIds.melsanor_emoji_celebrate);
        emojiIdByText.put("[谄媚]", CoreDrawableIds.melsanor_emoji_3);
        emojiIdByText.put("[委屈]", CoreDrawableIds.melsanor_emoji_7);
        emojiIdByText.put("[泪奔]", CoreDrawableIds.melsanor_emoji_12);
        emojiIdByText.put("[吐血]", CoreDrawableIds.melsanor_emoji_blood);
        emojiIdByText.put("[做鬼脸]", CoreDrawableIds.melsanor_emoji_grimace);
        // Keys are matched exactly, so the ASCII label is case-sensitive, including its brackets.
        emojiIdByText.put("[OK]", CoreDrawableIds.melsanor_emoji_4);
        emojiIdByText.put("[我想静静]", CoreDrawableIds.melsanor_emoji_quiet);
        emojiIdByText.put("[爱慕]", CoreDrawableIds.melsanor_emoji_2);
        emojiIdByText.put("[尴尬]", CoreDrawableIds.melsanor_emoji_awkward);
        emojiIdByText.put("[打哈欠]", CoreDrawableIds.melsanor_emoji_yawn);
        emojiIdByText.put("[困]", CoreDrawableIds.melsanor_emoji_sleepy);
        emojiIdByText.put("[疑问]", CoreDrawableIds.melsanor_emoji_question);
        emojiIdByText.put("[惊讶]", CoreDrawableIds.melsanor_emoji_surprise);
        emojiIdByText.put("[愤怒]", CoreDrawableIds.melsanor_emoji_rage);
        emojiIdByText.put("[帅气]", CoreDrawableIds.melsanor_emoji_9);
        emojiIdByText.put("[生气]", CoreDrawableIds.melsanor_emoji_angry);
        emojiIdByText.put("[傲娇]", CoreDrawableIds.melsanor_emoji_6);
        emojiIdByText.put("[眩晕]", CoreDrawableIds.melsanor_emoji_5);
        emojiIdByText.put("[汗颜]", CoreDrawableIds.melsanor_emoji_10);
        emojiIdByText.put("[礼物]", CoreDrawableIds.melsanor_emoji_present);
        emojiIdByText.put("[惊吓]", CoreDrawableIds.melsanor_emoji_14);
        emojiIdByText.put("[强]", CoreDrawableIds.melsanor_emoji_strong);
        emojiIdByText.put("[弱]", CoreDrawableIds.melsanor_emoji_weak);
        emojiIdByText.put("[必胜]", CoreDrawableIds.melsanor_emoji_win);
        emojiIdByText.put("[握拳]", CoreDrawableIds.melsanor_emoji_fist);
        emojiIdByText.put("[握手]", CoreDrawableIds.melsanor_emoji_hand);
        emojiIdByText.put("[帅]", CoreDrawableIds.melsanor_emoji_handsome);
        emojiIdByText.put("[美]", CoreDrawableIds.melsanor_emoji_beauty);
        emojiIdByText.put("[送花]", CoreDrawableIds.melsanor_emoji_flower);
        emojiIdByText.put("[凋谢]", CoreDrawableIds.melsanor_emoji_withering);
        emojiIdByText.put("[爱心]", CoreDrawableIds.melsanor_emoji_love);
        emojiIdByText.put("[心碎]", CoreDrawableIds.melsanor_emoji_heartbreak);
        emojiIdByText.put("[嘴唇]", CoreDrawableIds.melsanor_emoji_lips);
        emojiIdByText.put("[太阳]", CoreDrawableIds.melsanor_emoji_sun);
        emojiIdByText.put("[晚安]", CoreDrawableIds.melsanor_emoji_night);
        emojiIdByText.put("[红包]", CoreDrawableIds.melsanor_emoji_redbag);
        emojiIdByText.put("[中国好老师]", CoreDrawableIds.melsanor_emoji_goodteacher);
        emojiIdByText.put("[金牌]", CoreDrawableIds.melsanor_emoji_gold);
        emojiIdByText.put("[钻石]", CoreDrawableIds.melsanor_emoji_diamond);
        emojiIdByText.put("[钢笔]", CoreDrawableIds.melsanor_emoji_pen);
        emojiIdByText.put("[甜甜圈]", CoreDrawableIds.melsanor_emoji_donuts);
        emojiIdByText.put("[咖啡]", CoreDrawableIds.melsanor_emoji_coffee);
        // The last put matches the last EMOJI_ENTRIES line, so the two lists end at the same
        // emoticon.
        emojiIdByText.put("[蛋糕]", CoreDrawableIds.melsanor_emoji_cake);
    }

}
