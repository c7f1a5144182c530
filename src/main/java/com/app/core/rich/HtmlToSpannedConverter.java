/*
 * Runs a SAX parse of the source and builds the styled text in out as events arrive. A stack of
 * open tags records where each tag's text begins and which spans to lay over that text when the
 * tag closes. Paragraph tags add line breaks, pictures become clickable image spans and
 * unrecognised tags go to the tag handler on open and close. If there is no reader or the parse
 * throws, the whole source goes through Html.fromHtml instead.
 */
package com.app.core.rich;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Turns the rich text of a post (XHTML, as SunlandHtml prepares it) into styled text: paragraphs and
 * breaks, bold, italic, underline, strike, headings, links, font size / face / colour, and pictures
 * from the image getter that tell the callback their address when tapped. Other tags go to the tag
 * handler. Text that isn't well-formed is read by Android's own Html instead.
 */
public class HtmlToSpannedConverter extends DefaultHandler {

    private final String source;
    private final SunlandHtml.ImageGetter imageGetter;
    private final SunlandHtml.StringCallback callback;
    private final Html.TagHandler tagHandler;
    private final XMLReader reader;
    private final SpannableStringBuilder out = new SpannableStringBuilder();
    /** The open tags with where their text starts and the span they put over it. */
    private final Deque<Object[]> open = new ArrayDeque<>();

    /**
     * flags is accepted but not stored.
     */
    public HtmlToSpannedConverter(String source, SunlandHtml.ImageGetter imageGetter,
                                  SunlandHtml.StringCallback callback, Html.TagHandler tagHandler,
                                  XMLReader reader, int flags) {
        this.source = source;
        this.imageGetter = imageGetter;
        this.callback = callback;
        this.tagHandler = tagHandler;
        this.reader = reader;
    }

    public Spanned convert() {
        if (reader != null) {
            reader.setContentHandler(this);
            try {
                reader.parse(new InputSource(new StringReader(source)));
                // The wrapping paragraph's last break is not kept.
                while (out.length() > 0 && out.charAt(out.length() - 1) == '\n') {
                    out.delete(out.length() - 1, out.length());
                }
                return out;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This also runs after a failed parse, so any text already added to out is discarded.
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Tags are lower-cased so "B" and "b" are treated the same.
        String tag = qName.toLowerCase();
        Object span = null;
        switch (tag) {
            case "br":
                out.append('\n');
                break;
            case "p":
            case "div":
                paragraph();
                break;
            case "b":
            case "strong":
                span = new StyleSpan(Typeface.BOLD);
                break;
            case "i":
            case "em":
                span = new StyleSpan(Typeface.ITALIC);
                break;
            case "u":
                span = new UnderlineSpan();
                break;
            case "s":
            case "strike":
            case "del":
                span = new StrikethroughSpan();
                break;
            case "h1": case "h2": case "h3": case "h4": case "h5": case "h6":
                paragraph();
                // The heading's digit sets its size: h1 is 1.5×, h3 is 1.3× and h6 is 1.0×.
                span = new RelativeSizeSpan(1.5f - (tag.charAt(1) - '1') * 0.1f);
                break;
            case "a":
                // A link with no href gets no span, but its text is still kept.
                span = attributes.getValue("href") == null ? null : new URLSpan(attributes.getValue("href"));
                break;
            case "font":
            case "span":
                span = fontSpan(attributes);
                break;
            case "img":
                image(attributes.getValue("src"), number(attributes.getValue("width")), number(attributes.getValue("height")));
                break;
            default:
                tagHandler.handleTag(true, tag, out, reader);
                break;
        }
        // Every tag, including br, img and ones the handler took, pushes an entry, so each
        // endElement pops the entry of its own tag.
        open.push(new Object[]{tag, out.length(), span});
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        Object[] start = open.pop();
        String tag = (String) start[0];
        // A span goes on only if the tag enclosed some text. A single span is wrapped in an array
        // so colour and font pairs go through the same loop.
        if (start[2] != null && out.length() > (int) start[1]) {
            for (Object span : start[2] instanceof Object[] ? (Object[]) start[2] : new Object[]{start[2]}) {
                out.setSpan(span, (int) start[1], out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        boolean heading = tag.length() == 2 && tag.charAt(0) == 'h' && Character.isDigit(tag.charAt(1));
        if (heading) {
            // Headings are bold on top of their relative size.
            out.setSpan(new StyleSpan(Typeface.BOLD), (int) start[1], out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Closing p, div or a heading ends the line. Tags that isKnown names need nothing more.
        // Any other tag, p and div aside, goes back to the tag handler as closing.
        if (tag.equals("p") || tag.equals("div") || heading) {
            paragraph();
        } else if (!isKnown(tag)) {
            tagHandler.handleTag(false, tag, out, reader);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // Runs of white space read as one space, and none at the start of a line.
        for (int i = start; i < start + length; i++) {
            char c = ch[i];
            if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
                // An empty output counts as ending in a newline, so leading white space is
                // dropped. For example, "a \n\t b" becomes "a b".
                int last = out.length() == 0 ? '\n' : out.charAt(out.length() - 1);
                if (last != ' ' && last != '\n') {
                    out.append(' ');
                }
            } else {
                out.append(c);
            }
        }
    }

    private void paragraph() {
        // Only one newline is added, so nested or consecutive blocks never leave blank lines
        // between them.
        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
            out.append('\n');
        }
    }

    /**
     * width and height are 0 when the tag omits them or they don't parse.
     */
    private void image(final String src, int width, int height) {
        if (src == null) {
            return;
        }
        Drawable drawable = imageGetter.getDrawable(src, width, height);
        int start = out.length();
        // U+FFFC is a placeholder character that carries the image span, so the picture takes up
        // one character of the text.
        out.append('\uFFFC');
        out.setSpan(new ClickableImageSpan(drawable) {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // The tapped picture reports its own src, which the anonymous class captures.
                    callback.onResult(src);
                }
            }
        }, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The size (in dp) and face as a SunlandFontSpan and the colour, both when both are given; none when neither is given. */
    private Object fontSpan(Attributes attributes) {
        String color = attributes.getValue("color");
        int size = number(attributes.getValue("size"));
        String face = attributes.getValue("face");
        Object font = size > 0 || face != null ? new SunlandFontSpan(size, face) : null;
        if (color != null) {
            try {
                Object colour = new ForegroundColorSpan(Color.parseColor(color));
                return font == null ? colour : new Object[]{colour, font};
            } catch (IllegalArgumentException e) {
                // A colour Color.parseColor rejects is dropped, and any size or face is still
                // applied.
                return font;
            }
        }
        return font;
    }

    private static boolean isKnown(String tag) {
        switch (tag) {
            case "br": case "b": case "strong": case "i": case "em": case "u": case "s": case "strike": case "del":
            case "a": case "font": case "span": case "img":
            case "h1": case "h2": case "h3": case "h4": case "h5": case "h6":
                return true;
            default:
                return false;
        }
    }

    /**
     * A "px" suffix is stripped, so "120px" gives 120. Text that still won't parse as an integer,
     * such as "12.5", gives 0.
     */
    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.replace("px", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
