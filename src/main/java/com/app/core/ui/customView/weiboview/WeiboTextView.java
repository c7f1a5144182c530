/*
 * A text view that turns raw post text into clickable spans and keeps a span tap from also firing
 * the view's click. setWeiboText and setWeiboTextWithAt store the raw text, run WeiboSpanBuilder
 * with autolinkType, spanClickHandler and getUrlColor(), add emoticon spans when bit 8 is set, add
 * @ highlights when bit 4 is set (@ variant only), and show the result. The autolink, link color,
 * max length and ellipse setters rebuild from weiboFullContent. A span tap calls
 * suppressNextClick, so the next onClick is skipped once.
 */
package com.app.core.ui.customView.weiboview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.StringResources;
import com.app.core.StyleableResources;
import com.app.core.span.at.AtTextHelper;
import com.app.core.span.at.AtUserEntity;
import com.app.core.span.at.AtUserSpan;
import com.app.core.ui.emoji.EmoticonHelper;

import java.util.List;

public class WeiboTextView extends AppCompatTextView implements View.OnClickListener {
    private OnUrlClickListener urlClickListener;
    private boolean ignoreNextClick;
    private View.OnClickListener clickListener;
    /**
     * Default limit, replaced by the weibo_max_length attribute when that is present.
     */
    private int maxWeiboLength = 140;
    private int linkColor;
    /**
     * Read from a string resource at field init, which runs before applyAttributes, so a missing
     * ellipse attribute falls back to it.
     */
    private String weiboEllipse = getContext().getString(StringResources.core_full_text);
    private CharSequence weiboFullContent;
    private Spannable weiboShowContent;
    private int urlColor;
    private boolean foldable = true;
    /**
     * Routing order: an outside listener takes every tap. Otherwise an AtUserSpan opens its user's
     * profile, type 1 opens a web page with text, and type 3 opens a topic by url. Any other type
     * does nothing and leaves the next click unsuppressed, so the view's own click listener still
     * runs.
     */
    private OnUrlClickListener spanClickHandler = new OnUrlClickListener() {

        @Override
        public void onUrlClick(SpanData spanData) {
            if (urlClickListener != null) {
                suppressNextClick();
                urlClickListener.onUrlClick(spanData);
                ViewCompat.postInvalidateOnAnimation(WeiboTextView.this);
            } else if (spanData instanceof AtUserSpan) {
                suppressNextClick();
                AtUserSpan atUserSpan = (AtUserSpan) spanData;
               RouteNavigator.openUserProfile(atUserSpan.user.userId);
            } else {
                switch (spanData.type) {
                    case 1:
                        suppressNextClick();
                        RouteNavigator.openInformWebPage(spanData.text, "");
                        break;
                    case 3:
                        suppressNextClick();
                        BbsNavigator.openTopicDetailByTitle(spanData.url, "");
                }
            }
        }
    };

    /**
     * Bit flags: 8 adds emoticon spans and 4 adds @ highlights in setWeiboTextWithAt. The whole
     * value also goes to WeiboSpanBuilder, and 0 runs neither extra pass.
     */
    private int autolinkType = 0;

    private int contentLength = 0;

    public WeiboTextView(Context context) {
        // Chains to the three-argument constructor with null attrs, where applyAttributes returns
        // at once.
        this(context, null);
    }

    /**
     * Each setter here also calls setWeiboText, which returns at once during construction because
     * weiboFullContent is still null. A missing link color yields 0, so getUrlColor falls back to
     * its next choice.
     */
    private void applyAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typedArray = getResources().obtainAttributes(attrs, StyleableResources.WeiboTextView);
        setMaxWeiboLength(typedArray.getInt(StyleableResources.WeiboTextView_weibo_max_length, maxWeiboLength));
        setFoldable(typedArray.getBoolean(StyleableResources.WeiboTextView_weibo_foldable, true));
        String textShowAll = typedArray.getString(StyleableResources.WeiboTextView_weibo_ellipse);
        setWeiboEllipse(textShowAll == null ? weiboEllipse : textShowAll);
        setLinkColor(typedArray.getColor(StyleableResources.WeiboTextView_weibo_linkcolor, 0));
        setAutolinkType(typedArray.getInt(StyleableResources.WeiboTextView_weibo_autolink, 0));
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Repairs the selection before the touch is handled. With no selection, the caret is put
        // at the end; the Spannable cast relies on the movement method having given the view
        // spannable text.
        int startSelection = getSelectionStart();
        int endSelection = getSelectionEnd();
        String lg = "startSelection: " + startSelection + "endSelection: " + endSelection;
        if (startSelection < 0 || endSelection < 0) {
            lg = "setSelection: " + getText().length();
            Selection.setSelection(((Spannable) getText()), getText().length());
        } else if (startSelection != endSelection && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A range still selected when a new press starts is cleared by setting the same text
            // again.
            CharSequence text = getText();
            lg = "text: " + text;
            setText(null);
            setText(text);
        }

        // A view with no parent handles no touch.
        if (getParent() == null) return false;
        return super.dispatchTouchEvent(event);
    }

    public int getContentLength() {
        return contentLength;
    }

    public boolean getFoldable() {
        return foldable;
    }

    public int getLinkColor() {
        return linkColor;
    }

    public int getMaxWeiboLength() {
        return maxWeiboLength;
    }

    /**
     * For example, urlColor 0 with linkColor set to red gives red, and both 0 give the fixed
     * default. setUrlColor does not rebuild the text, so a new url color shows only after the next
     * setWeiboText.
     */
    public int getUrlColor() {
        // 0 means no color set; opaque colors are negative ints
        return urlColor != 0 ? urlColor : (linkColor != 0 ? linkColor : Color.parseColor("#4a90e2"));
    }

    public String getWeiboEllipse() {
        return weiboEllipse;
    }

    public CharSequence getWeiboFullContent() {
        return weiboFullContent;
    }

    public CharSequence getWeiboShowContent() {
        return weiboShowContent;
    }

    @Override
    public void onClick(View view) {
        // The flag is cleared before returning, so only one click is swallowed per span tap.
        if (ignoreNextClick) {
            ignoreNextClick = false;
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setAutolinkType(int type) {
        this.autolinkType = type;
        setWeiboText(this.weiboFullContent);
    }

    public void setFoldable(boolean foldable) {
        this.foldable = foldable;
    }

    public void setLinkColor(int linkColor) {
        String lg = "setLinkColor:" + linkColor;
        this.linkColor = linkColor;
        setWeiboText(weiboFullContent);
    }

    public void setMaxWeiboLength(int maxWeiboLength) {
        this.maxWeiboLength = maxWeiboLength;
        setWeiboText(weiboFullContent);
    }

    /**
     * Keeps the outside listener and registers this view in its place, so onClick can apply the
     * suppress flag. super.setOnClickListener also makes the view clickable, even for a null
     * listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
        super.setOnClickListener(this);
    }

    public void setOnUnfoldClickListner(OnUrlClickListener foldclickListener) {
    }

    public void setOnUrlClickListner(OnUrlClickListener l) {
        this.urlClickListener = l;
    }

    public void setUrlColor(int urlColor) {
        this.urlColor = urlColor;
    }

    public void setWeiboEllipse(String weiboEllipse) {
        this.weiboEllipse = weiboEllipse;
        setWeiboText(weiboFullContent);
    }

    public void setWeiboText(final CharSequence sourceText) {
        // Null is ignored, and the previous content stays.
        if (sourceText == null) return;
        this.weiboFullContent = sourceText;
        weiboShowContent = SpannableStringBuilder.valueOf(weiboFullContent);
        weiboShowContent = WeiboSpanBuilder.build(SpannableStringBuilder.valueOf(weiboFullContent), autolinkType, spanClickHandler, getUrlColor());
        if ((autolinkType & 8) > 0) {
            weiboShowContent = EmoticonHelper.toEmoticonSpannable(this, weiboShowContent);
        }
        super.setText(weiboShowContent);
        // Set again on each call so the new spans react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public WeiboTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeiboTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setWeiboTextWithAt(final CharSequence sourceText, List<AtUserEntity> atUsers) {
        if (sourceText == null) return;
        this.weiboFullContent = sourceText;
        weiboShowContent = SpannableStringBuilder.valueOf(weiboFullContent);
        weiboShowContent = WeiboSpanBuilder.build(SpannableStringBuilder.valueOf(weiboFullContent), autolinkType, spanClickHandler, getUrlColor());
        if ((autolinkType & 8) > 0) {
            weiboShowContent = EmoticonHelper.toEmoticonSpannable(this, weiboShowContent);
        }
        // @ highlighting runs last, on top of the emoticon result, and only when bit 4 is set.
        if ((autolinkType & 4) > 0) {
            weiboShowContent = AtTextHelper.highlightAtUsers(weiboShowContent, atUsers, spanClickHandler);
        }

        super.setText(weiboShowContent);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void suppressNextClick() {
        ignoreNextClick = true;
    }
}
