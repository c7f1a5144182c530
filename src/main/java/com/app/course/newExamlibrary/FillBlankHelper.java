/*
 * Turns HTML question text into a TextView in which each img tag marked with __blank__placeholder
 * becomes a tappable blank, and lets the user type into the blanks through one shared EditText
 * laid over the text. setContent rewrites each marked tag as an edit tag, and its Html tag handler
 * creates one FixedWidthTextSpan per edit tag, numbered in order and stored in blanks. A custom
 * LinkMovementMethod sends touches on a span to that span, whose click callback from
 * createSpanCallback saves the EditText's text into the previously selected blank, moves the
 * EditText over the tapped blank and opens the keyboard. getAnswers gathers each blank's text,
 * while images are decoded from inline base64 or loaded through Picasso and scaled to fit the
 * screen.
 */
package com.app.course.newExamlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.ColorRes2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

/**
 * The EditText passed in must have RelativeLayout.LayoutParams, because layoutEditText casts its
 * layout params to that type to position it over a blank.
 */
public class FillBlankHelper {


    /**
     * Blanks in document order; because the list is cleared before parsing and the tag handler
     * counts from 0, a span's index here equals its position, which callbacks and fillBlank use
     * for lookup.
     */
    private List<FixedWidthTextSpan> blanks;
    private TextView textView;
    private EditText editText;
    /**
     * -1 means no blank is selected; fillBlank ignores out-of-range positions, so saving into
     * index -1 does nothing.
     */
    private int selectedIndex = -1;
    private FixedWidthTextSpan selectedSpan;
    private KeyboardUtils inputHelper = new KeyboardUtils();
    /**
     * One RectF reused by every getBlankBounds call; ascent and descent are read from the
     * TextView's font metrics only once, the first time that RectF is created.
     */
    private RectF lineBounds;
    private int ascent, descent;
    private SelectionListener listener;
    private Context context;
    /**
     * Replaces link handling so that only touches on blank spans are consumed and forwarded to the
     * span.
     */
    private LinkMovementMethod movementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates into layout coordinates: subtract padding, add scroll,
                // so a touch at x=50 with 16px left padding and no scroll becomes layout x=34.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range returns the spans that cover that character offset, which
                // for a blank is the single character it is attached to.
                FixedWidthTextSpan[] link = buffer.getSpans(off, off, FixedWidthTextSpan.class);

                if (link.length != 0) {
                    // The boolean tells the span whether this is the press (true) or the release
                    // (false).
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].handleSpanClick(widget, buffer, false, x, y, line, off);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        link[0].handleSpanClick(widget, buffer, true, x, y, line, off);
                    }

                    return true;
                }
            }

            // Other actions, and touches that miss every blank, are left unconsumed.
            return false;
        }
    };

    /**
     * Gives Html.fromHtml a drawable for each img source: null when there is no context, a decoded
     * and scaled bitmap for data sources containing ";base64", otherwise an empty
     * AsyncImageDrawable that Picasso fills in later.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            if (context == null) {
                return null;
            } else {
                if (source.contains(";base64")) {
                    Bitmap bitmap = decodeBase64Bitmap(source);
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    scaleImage(drawable);
                    return drawable;
                } else {
                    AsyncImageDrawable drawable = new AsyncImageDrawable();
                    Picasso.with(context)
                            .load(source)
                            .into(drawable);
                    return drawable;
                }
            }
        }
    };
    /**
     * Decides which callback createSpanCallback builds; spans keep the callback they were given,
     * so setEditable has to rebuild them after this changes.
     */
    private boolean editable = true;

    FillBlankHelper(Context context, TextView textView, EditText editText) {
        this.textView = textView;
        this.editText = editText;
        this.context = context;
        blanks = new ArrayList<>();
    }

    /**
     * The editable callback runs in a fixed order: save the EditText's current text into the old
     * selection, switch selectedIndex, load the tapped blank's text into the EditText, clear the
     * span, then move the EditText over it, so the answer is kept only in the EditText while it is
     * being edited.
     */
    private FixedWidthTextSpan.OnSpanClickListener createSpanCallback() {
        if (editable) {
            return new FixedWidthTextSpan.OnSpanClickListener() {
                @Override
                public void onSpanClick(TextView widget, int position, FixedWidthTextSpan span) {
                    fillBlank(editText.getText().toString(), null, selectedIndex);
                    selectedIndex = position;
                    editText.setText(TextUtils.isEmpty(span.getText()) ? "" : span.getText());
                    // Puts the cursor at the end of the restored text.
                    editText.setSelection(span.getText().length());
                    span.setText("");

                    RectF f = getBlankBounds(span);
                    layoutEditText(f);
                    highlightBlank(position);

                    if (listener != null) {
                        listener.onSelected(position);
                    }
                }
            };
        } else {
            // Read-only blanks are only selected and highlighted; the EditText is neither filled
            // nor moved.
            return new FixedWidthTextSpan.OnSpanClickListener() {
                @Override
                public void onSpanClick(TextView widget, int position, FixedWidthTextSpan span) {
                    selectedIndex = position;
                    highlightBlank(position);

                    if (listener != null) {
                        listener.onSelected(position);
                    }
                }
            };
        }
    }

    public List<FixedWidthTextSpan> getBlanks() {
        return blanks;
    }

    /**
     * Indexes beyond the list, or an empty list, are ignored; otherwise the blank becomes
     * selectedSpan and each blank is recoloured and the view redrawn.
     */
    private void highlightBlank(int index) {
        if (!CollectionUtils.isEmpty(blanks) && index < blanks.size()) {
            selectedSpan = blanks.get(index);
            for (int i = 0; i < blanks.size(); i++) {
                FixedWidthTextSpan span = blanks.get(i);
                if (i == index) {
                    span.setTextColor(ColorRes2.color_value_d9d9d9);
                } else {
                    span.setTextColor(ColorRes2.color_value_d9d9d9);
                }
                textView.invalidate();
            }
        }
    }

    /**
     * No-op until a blank has been highlighted.
     */
    private void setSelectedText(String text) {
        if (selectedSpan != null) {
            selectedSpan.setText(text);
        }
    }

    /**
     * Clears all blank state before parsing, so positions from a previous content never mix with
     * the new ones; null content just empties the TextView.
     */
    public void setContent(String content) {
        blanks.clear();
        selectedIndex = -1;
        selectedSpan = null;
        if (content == null) {
            textView.setText("");
        } else {
            textView.setMovementMethod(movementMethod);
            // Every " img" in the content, in tags or text, loses its leading space, for example
            // "< img" becomes "<img".
            if (content.contains(" img")) {
                content = content.replaceAll(" img", "img");
            }
            List<String> check = findPlaceholders(content, "img");
            if (!CollectionUtils.isEmpty(check)) {
                // String.replace swaps every copy of a tag, so two identical placeholder tags are
                // both replaced on the first pass and each still yields its own blank.
                for (String replace : check) {
                    content = content.replace(replace, "&nbsp;<edit>&nbsp;");
                }
            }

            // index counts edit tags within this one parse and becomes each span's position.
            Html.TagHandler tagHandler = new Html.TagHandler() {
                int index = 0;

                @Override
                public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                    if (tag.equalsIgnoreCase("edit")) {
                        if (opening) {
                            // The span draws with a copy of the TextView's paint, so recolouring a
                            // blank does not change the TextView's own paint.
                            TextPaint textPaint = new TextPaint(textView.getPaint());
                            textPaint.setColor(textView.getResources().getColor(ColorRes2.color_value_d9d9d9));

                            FixedWidthTextSpan blankSpan = new FixedWidthTextSpan(textView.getContext(), textPaint);
                            blankSpan.setListener(createSpanCallback());
                            blankSpan.setText("");
                            blankSpan.setPosition(index++);
                            blanks.add(blankSpan);

                            // Only opening tags add a span, and it covers the last character
                            // already written, which is the &nbsp; placed just before the edit
                            // tag.
                            output.setSpan(blankSpan, output.length() - 1, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            };

            if (content == null) {
                return;
            }

            Spanned spanned = null;
            // API 24 and later use the compact mode; older versions fall back to the legacy
            // overload with the same image getter and tag handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, imageGetter, tagHandler);

            } else {
                spanned = Html.fromHtml(content, imageGetter, tagHandler);
            }
            if (spanned != null) {
                //过滤掉最后多余的一个换行符
                String text = spanned.toString();
                if (text != null && text.endsWith("\n\n")) {
                    // subSequence of a Spanned keeps its spans, so the blanks survive trimming;
                    // for example "abc\n\n" becomes "abc\n".
                    final Spanned newSpanned = (Spanned) spanned.subSequence(0, spanned.length() - 1);
                    textView.setText(newSpanned);
                } else {
                    textView.setText(spanned);
                }
            }
        }
    }

    /**
     * Takes everything after the first comma as the payload (the whole string if there is no
     * comma, since indexOf gives -1); any decoding exception is caught and null is returned.
     */
    private Bitmap decodeBase64Bitmap(String rightSide) {
        Bitmap bitmap = null;
        try {
            rightSide = rightSide.substring(rightSide.indexOf(",") + 1);
            byte[] buffer = Base64.decode(rightSide, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 查找所有占位符
     */
    private static List<String> findPlaceholders(String htmlContent, String img) {
        List<String> list = new ArrayList<>();

        if (TextUtils.isEmpty(htmlContent)) return list;
        if (TextUtils.isEmpty(img)) return list;

        // Matches "<", optional spaces, the tag name, at least one space and the attributes up to
        // the first ">", ignoring case; for example both "<img class=\"__blank__placeholder\">"
        // and "<IMG src=\"a.png\">" match, but only the first is kept.
        String regEx_img = "<\\s*" + img + "\\s+([^>]+)\\s*>";
        Pattern p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        Matcher m_image = p_image.matcher(htmlContent);
        while (m_image.find()) {
            String str = m_image.group();
            if (!TextUtils.isEmpty(str)) {
                if (str.contains("__blank__placeholder")) {
                    list.add(str);
                }
            }
        }
        return list;
    }

    /**
     * Does nothing without a TextView, with no blanks, or when position is outside 0..size-1;
     * otherwise stores the text, hands data to the span and redraws.
     */
    private void fillBlank(String value, Object data, int position) {
        if (textView == null)
            return;

        if (blanks == null || blanks.size() == 0 || position < 0 || position > blanks.size() - 1)
            return;

        FixedWidthTextSpan span = blanks.get(position);
        span.setText(value);
        span.consume(data);

        textView.invalidate();
    }

    /**
     * Left and right come from the span's start and end offsets; top and bottom come from the
     * start line's baseline plus the cached ascent (negative) and descent, e.g. baseline 120,
     * ascent -28, descent 7 gives top 92 and bottom 127. Before layout an empty RectF is returned.
     */
    private RectF getBlankBounds(FixedWidthTextSpan span) {
        Layout layout = textView.getLayout();
        Spannable buffer = (Spannable) textView.getText();

        int startPos = buffer.getSpanStart(span);
        int endPos = buffer.getSpanEnd(span);

        if (layout == null)
            return new RectF();

        int startLine = layout.getLineForOffset(startPos);
        int endLine = layout.getLineForOffset(endPos);

        if (lineBounds == null) {
            lineBounds = new RectF();
            Paint p = textView.getPaint();
            Paint.FontMetrics fm = p.getFontMetrics();
            this.ascent = (int) fm.ascent;
            this.descent = (int) fm.descent;
        }

        lineBounds.left = layout.getPrimaryHorizontal(startPos);
        lineBounds.right = layout.getSecondaryHorizontal(endPos);

        int baseline = layout.getLineBaseline(startLine);

        lineBounds.top = baseline + ascent;
        lineBounds.bottom = baseline + descent;

        return lineBounds;
    }

    /**
     * Sizes the EditText to the blank's bounds and positions it with margins inside its
     * RelativeLayout parent, then focuses it and opens the keyboard.
     */
    private void layoutEditText(RectF bounds) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        params.width = (int) (bounds.right - bounds.left);
        params.height = (int) (bounds.bottom - bounds.top);
        params.leftMargin = (int) bounds.left;
        params.topMargin = (int) bounds.top;
        editText.setLayoutParams(params);
        editText.setFocusable(true);
        editText.requestFocus();
        toggleKeyboard(true, editText);
    }

    /**
     * Any exception thrown while showing or hiding the keyboard is caught and printed.
     */
    private void toggleKeyboard(boolean open, View childView) {
        try {
            if (open) {
                if (childView != null) {
                    KeyboardUtils.toggleSoftInput(true, childView);
                } else {
                    inputHelper.onViewAttached(null);
                }
            } else {
                KeyboardUtils.toggleSoftInput(false, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    public List<String> getAnswers() {
        if (editText == null || editText.getText() == null) {
            return null;
        }

        // Saves the text still in the EditText into the selected blank first, so the blank
        // currently being edited is counted.
        setSelectedText(editText.getText().toString());


        List<String> answers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(blanks)) {
            for (int i = 0; i < blanks.size(); i++) {
                if (blanks.get(i) != null) {
                    answers.add(blanks.get(i).getText());
                }
            }
        }

        boolean isAllEmpty = false;
        for (String value : answers) {
            // Becomes true as soon as any answer is non-empty.
            isAllEmpty |= !TextUtils.isEmpty(value);
        }
        if (!isAllEmpty) {
            return null;
        }
        return answers;
    }

    /**
     * Target width is the smaller of the screen width minus 72dp and the intrinsic width converted
     * to dp, and height keeps the aspect ratio; e.g. 600x400px at density 2 gives 300, against
     * 1080-144=936, so 300x200. Setting the text again makes the TextView lay out with the new
     * size.
     */
    private void scaleImage(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int widthInDp = Math.round(DensityUtils.pxToDp(context, width));
        float ratio = ((float) width) / (float) drawable.getIntrinsicHeight();
        DisplayMetrics meterics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, meterics);
        int maxWidth = meterics.widthPixels - px;
        int widthTarget = Math.min(maxWidth,
                widthInDp);
        int heightTarget = (int) (widthTarget / ratio);
        if (drawable.getBounds().right != widthTarget || drawable.getBounds().bottom != heightTarget) {
            drawable.setBounds(0, 0, widthTarget, heightTarget);
            drawable.setBounds(0, 0, widthTarget, heightTarget);
            textView.setText(textView.getText());
        }
    }

    /**
     * Picasso target that acts as an image drawable: it has no size and draws nothing until a
     * placeholder, error or loaded drawable becomes its delegate.
     */
    private class AsyncImageDrawable extends BitmapDrawable implements Target {
        protected Drawable delegate;

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            setDelegate(errorDrawable);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            setDelegate(placeHolderDrawable);
        }

        /**
         * A null drawable is ignored, so the previous delegate stays.
         */
        public void setDelegate(@Nullable Drawable drawable) {
            if (drawable != null) {
                delegate = drawable;
                resize();
            }
        }

        /**
         * Uses the same sizing rule as scaleImage and sets both its own bounds, which the text
         * layout reads, and the delegate's; the text is reset only when the size actually changes,
         * so later draws do not trigger layout again.
         */
        private void resize() {
            int width = delegate.getIntrinsicWidth();
            int widthInDp = Math.round(DensityUtils.pxToDp(context, width));
            float ratio = ((float) width) / (float) delegate.getIntrinsicHeight();
            DisplayMetrics meterics = context.getResources().getDisplayMetrics();
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, meterics);
            int maxWidth = meterics.widthPixels - px;
            int widthTarget = Math.min(maxWidth,
                    widthInDp);
            int heightTarget = (int) (widthTarget / ratio);
            if (getBounds().right != widthTarget || getBounds().bottom != heightTarget) {
                setBounds(0, 0, widthTarget, heightTarget);
                delegate.setBounds(0, 0, widthTarget, heightTarget);
                textView.setText(textView.getText());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            // resize runs on every draw, so a delegate whose size changes after it was set is
            // picked up on the next draw.
            if (delegate != null) {
                resize();
                delegate.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDelegate(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    /**
     * Clicks the blank at index on the span itself; an index outside the list throws from
     * List.get.
     */
    public void attachBlank(int index) {
        blanks.get(index).handleClick(textView);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Spans created earlier keep their old callback, so each one gets a new callback that matches
     * the new mode.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        for (FixedWidthTextSpan span : getBlanks()) {
            span.setListener(createSpanCallback());
        }
    }
}
