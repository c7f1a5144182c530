/*
 * Turns bracketed tags in chat text, such as [lg], into inline images. parseEmoji first rewrites
 * each recognised tag's inner text to a resource name chosen from the emojiRes set (talk,
 * melsanor, baijia or gift), keeping the brackets. It then scans the rewritten text and lays a
 * scaled bitmap ImageSpan over each tag whose inner text names a resource of the given fileType.
 * Tags without such a resource stay as plain text. Any exception is logged, and the text is
 * returned as far as processing got, possibly with some or no spans.
 */
package com.app.course.ui.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiParser {

    private static String TAG="com.app.course.ui.video.e";

    /**
     * The pixel size each emoji bitmap is scaled to. Both fields are public and mutable, so
     * changing them affects every later parseEmoji call.
     */
    public static int emojiWidth=75;
    public static int emojiHeight=75;

    /**
     * Null content yields an empty SpannableString. fileType is the resource type passed to
     * Resources.getIdentifier when looking up each tag.
     */
    public static SpannableString parseEmoji(Context context,String content,String fileType,String emojiRes){
        if(content==null){
            return new SpannableString("");
        }
        SpannableString ss=new SpannableString(content);
        // Matches "[", one or more characters other than "]", then "]", so "[a[b]" is taken as one
        // tag with inner text "a[b". The same compiled pattern is used for both passes.
        Pattern pattern=Pattern.compile("\\[[^\\]]+\\]",Pattern.CASE_INSENSITIVE);
        try{
            ss=replaceTags(content,pattern,emojiRes);
            setImageSpans(context,fileType,ss,pattern,0);
        }catch (Exception e){
            Log.e(TAG, e.getMessage() + "");
        }
        return ss;
    }

    /**
     * Iterates matches over the original string while building a new one, so each match is located
     * again in the current content with indexOf.
     */
    private static SpannableString replaceTags(String content, Pattern pattern,String emojiRes) {
        Matcher m=pattern.matcher(content);
        while (m.find()){
            String str=m.group();
            if(m.start()<0||TextUtils.isEmpty(str)){
                continue;
            }
            // Strips the brackets, so "[lg]" gives "lg".
            String emojiStr=str.substring(1,str.length()-1);
            String replaceStr= "";
            // Only the set named by emojiRes is consulted. An unknown or null emojiRes leaves
            // replaceStr empty for every tag, so nothing is rewritten.
            if("talk".equals(emojiRes)){
                // In this set, both "fl" and "S_FLOWER" give "flower".
                if(emojiStr.equals("fl")||emojiStr.equals("S_FLOWER")){
                    replaceStr = "flower";
                }else if(emojiStr.equals("lg")){
                    replaceStr = "aha";
                }else if(emojiStr.equals("qu")){
                    replaceStr = "why";
                }else if(emojiStr.equals("kl")){
                    replaceStr = "pitiful";
                }else if(emojiStr.equals("jy")){
                    replaceStr = "amaz";
                }else if(emojiStr.equals("fd")){
                    replaceStr = "hard";
                }else if(emojiStr.equals("gz")){
                    replaceStr = "cool";
                }else if(emojiStr.equals("hx")){
                    replaceStr = "love";
                }else if(emojiStr.equals("tx")){
                    replaceStr = "bye";
                }else if(emojiStr.equals("ag")){
                    replaceStr = "good";
                }
            }else if("melsanor".equals(emojiRes)){

                // Chinese labels map to melsanor_emoji_ resource names. A tag that already reads
                // melsanor_emoji_yeah is rewritten to melsanor_emoji_13.
                if (emojiStr.equals("困")) {
                        replaceStr = "melsanor_emoji_sleepy";
                    } else if (emojiStr.equals("棒棒哒")) {
                        replaceStr = "melsanor_emoji_great";
                    } else if (emojiStr.equals("撒花")) {
                        replaceStr = "melsanor_emoji_flowers";
                    } else if (emojiStr.equals("你好")) {
                        replaceStr = "melsanor_emoji_8";
                    } else if (emojiStr.equals("胜利")) {
                        replaceStr = "melsanor_emoji_11";
                    }else if (emojiStr.equals("冰冻")) {
                        replaceStr = "melsanor_emoji_frozen";
                    }else if (emojiStr.equals("憨笑")) {
                        replaceStr = "melsanor_emoji_1";
                    }else if (emojiStr.equals("么么哒")) {
                        replaceStr = "melsanor_emoji_15";
                    } else if (emojiStr.equals("耶")) {
                        replaceStr = "melsanor_emoji_yeah";
                    } else if (emojiStr.equals("melsanor_emoji_yeah")) {
                        replaceStr = "melsanor_emoji_13";
                    }else if (emojiStr.equals("庆祝")) {
                        replaceStr = "melsanor_emoji_celebrate";
                    }else if (emojiStr.equals("谄媚")) {
                        replaceStr = "melsanor_emoji_3";
                    }else if (emojiStr.equals("委屈")) {
                        replaceStr = "melsanor_emoji_7";
                    }else if (emojiStr.equals("泪奔")) {
                        replaceStr = "melsanor_emoji_12";
                    } else if (emojiStr.equals("吐血")) {
                        replaceStr = "melsanor_emoji_blood";
                    } else if (emojiStr.equals("做鬼脸")) {
                        replaceStr = "melsanor_emoji_grimace";
                    } else if (emojiStr.equals("OK")) {
                        replaceStr = "melsanor_emoji_4";
                    } else if (emojiStr.equals("我想静静")) {
                        replaceStr = "melsanor_emoji_quiet";
                    } else if (emojiStr.equals("爱慕")) {
                        replaceStr = "melsanor_emoji_2";
                    } else if (emojiStr.equals("尴尬")) {
                        replaceStr = "melsanor_emoji_awkward";
                    } else if (emojiStr.equals("打哈欠")) {
                        replaceStr = "melsanor_emoji_yawn";
                    } else if (emojiStr.equals("疑问")) {
                        replaceStr = "melsanor_emoji_question";
                    } else if (emojiStr.equals("惊讶")) {
                        replaceStr = "melsanor_emoji_surprise";
                    } else if (emojiStr.equals("愤怒")) {
                        replaceStr = "melsanor_emoji_rage";
                    } else if (emojiStr.equals("帅气")) {
                        replaceStr = "melsanor_emoji_9";
                    } else if (emojiStr.equals("生气")) {
                        replaceStr = "melsanor_emoji_angry";
                    } else if (emojiStr.equals("傲娇")) {
                        replaceStr = "melsanor_emoji_6";
                    } else if (emojiStr.equals("眩晕")) {
                        replaceStr = "melsanor_emoji_5";
                    } else if (emojiStr.equals("汗颜")) {
                        replaceStr = "melsanor_emoji_10";
                    } else if (emojiStr.equals("礼物")) {
                        replaceStr = "melsanor_emoji_present";
                    } else if (emojiStr.equals("惊吓")) {
                        replaceStr = "melsanor_emoji_14";
                    } else if (emojiStr.equals("强")) {
                        replaceStr = "melsanor_emoji_strong";
                    } else if (emojiStr.equals("弱")) {
                        replaceStr = "melsanor_emoji_weak";
                    } else if (emojiStr.equals("必胜")) {
                        replaceStr = "melsanor_emoji_win";
                    } else if (emojiStr.equals("握拳")) {
                        replaceStr = "melsanor_emoji_fist";
                    } else if (emojiStr.equals("握手")) {
                        replaceStr = "melsanor_emoji_hand";
                    } else if (emojiStr.equals("帅")) {
                        replaceStr = "melsanor_emoji_handsome";
                    } else if (emojiStr.equals("美")) {
                        replaceStr = "melsanor_emoji_beauty";
                    } else if (emojiStr.equals("送花")) {
                        replaceStr = "melsanor_emoji_flower";
                    } else if (emojiStr.equals("凋谢")) {
                        replaceStr = "melsanor_emoji_withering";
                    } else if (emojiStr.equals("爱心")) {
                        replaceStr = "melsanor_emoji_love";
                    } else if (emojiStr.equals("心碎")) {
                        replaceStr = "melsanor_emoji_heartbreak";
                    } else if (emojiStr.equals("嘴唇")) {
                        replaceStr = "melsanor_emoji_lips";
                    } else if (emojiStr.equals("太阳")) {
                        replaceStr = "melsanor_emoji_sun";
                    } else if (emojiStr.equals("晚安")) {
                        replaceStr = "melsanor_emoji_night";
                    } else if (emojiStr.equals("红包")) {
                        replaceStr = "melsanor_emoji_redbag";
                    }else if (emojiStr.equals("中国好老师")) {
                        replaceStr = "melsanor_emoji_goodteacher";
                    }else if (emojiStr.equals("金牌")) {
                        replaceStr = "melsanor_emoji_gold";
                    }else if (emojiStr.equals("钻石")) {
                        replaceStr = "melsanor_emoji_diamond";
                    }else if (emojiStr.equals("钢笔")) {
                        replaceStr = "melsanor_emoji_pen";
                    }else if (emojiStr.equals("甜甜圈")) {
                        replaceStr = "melsanor_emoji_donuts";
                    }else if (emojiStr.equals("咖啡")) {
                        replaceStr = "melsanor_emoji_coffee";
                    }else if (emojiStr.equals("蛋糕")) {
                        replaceStr = "melsanor_emoji_cake";
                    }
            }else if("baijia".equals(emojiRes)){
                // In this set, both "dy" and "pz" give expression_13.
                if(emojiStr.equals("wx")){
                    replaceStr = "expression_11";
                }else if(emojiStr.equals("hk")){
                    replaceStr = "expression_12";
                }else if(emojiStr.equals("dy")||emojiStr.equals("pz")){
                    replaceStr = "expression_13";
                }else if(emojiStr.equals("hx")){
                    replaceStr = "expression_21";
                }else if(emojiStr.equals("dk")){
                    replaceStr = "expression_22";
                }else if(emojiStr.equals("tp")){
                    replaceStr = "expression_23";
                }else if(emojiStr.equals("yw")){
                    replaceStr = "expression_24";
                }else if(emojiStr.equals("jy")){
                    replaceStr = "expression_31";
                }else if(emojiStr.equals("lh")){
                    replaceStr = "expression_32";
                }else if(emojiStr.equals("cb")){
                    replaceStr = "expression_33";
                }else if(emojiStr.equals("fz")){
                    replaceStr = "expression_34";
                }else if(emojiStr.equals("yu")){
                    replaceStr = "expression_41";
                }else if(emojiStr.equals("se")){
                    replaceStr = "expression_42";
                }else if(emojiStr.equals("wy")){
                    replaceStr = "expression_43";
                }else if(emojiStr.equals("sh")){
                    replaceStr = "expression_44";
                }
            }else if("gift".equals(emojiRes)){//礼物
                // From "clapping" onward, the names carry an anim_ prefix.
                if(emojiStr.equals("floor")){
                    replaceStr ="video_onlive_gift_floor";
                }else if(emojiStr.equals("kiss")){
                    replaceStr ="video_onlive_gift_kiss";
                }else if(emojiStr.equals("fan")){
                    replaceStr ="video_onlive_gift_fan";
                }else if(emojiStr.equals("latiao")){
                    replaceStr ="video_onlive_gift_latiao";
                }else if(emojiStr.equals("golden")){
                    replaceStr ="video_onlive_gift_golden";
                }else if(emojiStr.equals("666")){
                    replaceStr ="video_onlive_gift_666";
                }else if(emojiStr.equals("chalk")){
                    replaceStr ="video_onlive_gift_chalk";
                }else if(emojiStr.equals("teacher")){
                    replaceStr ="video_onlive_gift_china_teacher";
                }else if(emojiStr.equals("clapping")){
                    replaceStr ="anim_video_onlive_gift_clapping";
                }else if(emojiStr.equals("likeyou")){
                    replaceStr ="anim_video_onlive_gift_likeyou";
                }else if(emojiStr.equals("lollipop")){
                    replaceStr ="anim_video_onlive_gift_lollipop";
                }else if(emojiStr.equals("arrow")){
                    replaceStr ="anim_video_onlive_gift_arrow";
                }else if(emojiStr.equals("flower")){
                    replaceStr ="anim_video_onlive_gift_bule_flower";
                }else if(emojiStr.equals("ferrari")){
                    replaceStr ="anim_video_onlive_gift_ferrari";
                }
            }
            // An unmapped tag keeps its inner text, and setImageSpans still tries that text as a
            // resource name.
            if(!TextUtils.isEmpty(replaceStr)){
                // Swaps only the inner text of the first occurrence of the whole tag, keeping both
                // brackets. For "hi [lg]" with talk, indexOf gives 3, so the result is "hi [" +
                // "aha" + "]". Earlier occurrences are already rewritten, so with a repeated tag
                // each match rewrites the next unrewritten copy: "[lg][lg]" gives "[aha][lg]",
                // then "[aha][aha]".
                content=content.substring(0,content.indexOf(str)+1)+
                        replaceStr+
                        content.substring(content.indexOf(str)+str.length()-1,content.length());
            }
        }
        return new SpannableString(content);
    }

    /**
     * Spans one tag per call, then recurses from that tag's end. findPosition makes each nested
     * call skip matches starting before it, because every call restarts the matcher at the
     * beginning. Nesting depth grows with the number of tags that resolve to a resource.
     */
    private static void setImageSpans(Context context, String fileType, SpannableString ss, Pattern pattern,int findPosition) throws Exception{
        Matcher m=pattern.matcher(ss);

        while(m.find()){
            String str=m.group();
            if(m.start()<findPosition||TextUtils.isEmpty(str)){
                continue;
            }
            String key=str.substring(1,str.length()-1);
            // getIdentifier returns 0 when the app's package has no resource with this name and
            // type; such tags are skipped and the search continues.
            int imgId=context.getResources().getIdentifier(key,fileType,context.getPackageName());
            if(imgId==0){
                continue;
            }
            // decodeResource returns null when the resource cannot be decoded as a bitmap.
            // createScaledBitmap then throws, which ends the pass in parseEmoji's catch. Scaling
            // to emojiWidth by emojiHeight does not keep the source aspect ratio.
            Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(),imgId);
            bitmap=Bitmap.createScaledBitmap(bitmap,emojiWidth,emojiHeight,true);
            ImageSpan imageSpan=new ImageSpan(context,bitmap);
            int end=m.start()+str.length();

            // The span covers the whole tag, brackets included, so the image replaces all of the
            // tag's visible text.
            ss.setSpan(imageSpan,m.start(),end,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Recurses only when text remains after this tag. The break then ends this loop, so
            // the remainder is handled by the nested call alone.
            if(end<ss.length()){
                setImageSpans(context,fileType,ss,pattern,end);
            }
            break;
        }
    }

}
