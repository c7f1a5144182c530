/*
 * Holds one emoticon's text in a single public, mutable field.
 */
package com.app.core.ui.emoji;

public class EmojiInfo {
    public String text;
}
