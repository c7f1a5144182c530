/*
 * Renders HTML snippets with SunlandHtml.renderHtml into a Spanned for one TextView, then checks
 * the resulting text and spans. The third argument receives the src of a tapped image. The first
 * test captures it by calling onClick on the ClickableImageSpan directly rather than through a
 * touch.
 */
package com.app.core.rich;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A post's rich text is shown styled, its pictures tell which one was tapped; text that isn't well-formed still shows. */
@RunWith(RobolectricTestRunner.class)
public class SunlandHtmlTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and view.
     */
    private final TextView view = new TextView(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void stylesAndPicturesOfAPost() {
        // A one-element array lets the lambda record the url, since a lambda cannot assign a local
        // variable.
        String[] tapped = new String[1];
        Spanned text = SunlandHtml.renderHtml(view, "Hello  <b>bold</b><br>next&nbsp;line<img src=\"http://127.0.0.1/a.png\" width=\"20\" height=\"10\"/>",
                url -> tapped[0] = url);

        // Traced: the two spaces after Hello collapse to one, <br> becomes a newline, the single
        // &nbsp; becomes four no-break spaces, and the image becomes the object-replacement
        // character U+FFFC.
        assertEquals("Hello bold\nnext\u00a0\u00a0\u00a0\u00a0line\uFFFC", text.toString());
        StyleSpan bold = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("bold", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString());
        text.getSpans(0, text.length(), ClickableImageSpan.class)[0].onClick(view);
        assertEquals("http://127.0.0.1/a.png", tapped[0]);
    }

    @Test
    public void textThatIsNotWellFormedStillShows() {
        Spanned text = SunlandHtml.renderHtml(view, "unclosed <b>tag", url -> { });

        // Only the trimmed text is checked; the unclosed <b> adds no characters of its own.
        assertEquals("unclosed tag", text.toString().trim());
    }

    @Test
    public void aFontWithColourAndSizeKeepsBoth() {
        Spanned text = SunlandHtml.renderHtml(view, "<font color=\"#ff0000\" size=\"20\">red</font>", url -> { });

        // Both attributes survive, one span of each kind: color as a ForegroundColorSpan and size
        // as a SunlandFontSpan.
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        assertEquals(1, text.getSpans(0, text.length(), SunlandFontSpan.class).length);
    }
}
