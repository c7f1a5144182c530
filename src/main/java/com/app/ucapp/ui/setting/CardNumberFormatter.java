/*
 * Builds display strings for a card. One joins a number and a price with a dash and fills them
 * into a string resource. The other splits a character string into two four-character groups
 * followed by the rest. Both return an empty string for empty input.
 */
package com.app.ucapp.ui.setting;

import android.content.Context;
import android.text.TextUtils;

public class CardNumberFormatter {

    /**
     * A null context returns "" before any resource lookup. With number "A1" and price "99" the
     * resource receives "A1–99"; with only one of them it receives that one alone.
     */
    public static String formatWithResource(Context context, int resId, String cardNumber, String cardPrice) {
        if (context == null)
            return "";

        String result = "";

        if (!TextUtils.isEmpty(cardNumber)) {
            result += cardNumber;
        }

        if (!TextUtils.isEmpty(cardPrice)) {
            // The dash goes in only when a number precedes the price, so a price alone carries no
            // leading dash.
            if (result.length() > 0) {
                result += "–";
            }
            result += cardPrice;
        }

        if (result.length() > 0) {
            return context.getResources().getString(resId, result);
        } else {
            return "";
        }

    }

    public static String formatGroupedDigits(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber))
            return "";

        // 规则为前4，中4，后所有
        int groupCount = 0;
        int groupLength = 0;
        StringBuilder result = new StringBuilder();

        for (int i = 0 ; i < cardNumber.length(); i++) {
            char ch = cardNumber.charAt(i);
            result.append(ch);
            groupLength++;

            // Example: "12345678901" becomes "1234–" at i=3, then "1234–5678–" at i=7, then the
            // remaining "901" is appended, giving "1234–5678–901". An eight-character input ends
            // with a dash, and a shorter input is grouped only once, e.g. "12345" gives "1234–5".
            if (groupLength > 3) {
                result.append('\u2013');
                groupCount++;
                groupLength = 0;
                if (groupCount > 1) {
                    // append remains
                    if (i + 1 <= cardNumber.length()) {
                        result.append(cardNumber, i + 1, cardNumber.length());
                    }
                    break; // should break the outer "for" loop
                }
            }
        }

        return result.toString();
    }

}
