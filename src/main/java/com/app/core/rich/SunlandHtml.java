/*
 * Renders an HTML fragment into styled text for a TextView. renderHtml installs the touch handler
 * for clickable spans and an image getter bound to the view. parseHtml then normalises the markup,
 * and runParser builds an XML reader that HtmlToSpannedConverter uses to produce the Spanned
 * result. Custom tags go to the supplied tag handler; renderHtml passes one that ignores them.
 */
package com.app.core.rich;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import com.app.core.InlineImageDrawable;

import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SunlandHtml {

    public static Spanned renderHtml(final TextView textView, String content,
                                     StringCallback callback) {
        // The movement method must be set so that link and image spans in the result respond to
        // touches.
        textView.setMovementMethod(ClickableLinkMovementMethod.getInstance());

        return parseHtml(content, new TextViewImageGetter(textView),
                callback, new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean opening, String tag,
                                          Editable output, XMLReader xmlReader) {
                    }
                });
    }

    public static Spanned parseHtml(String content,
                                    final ImageGetter imgGetter,
                                    StringCallback callback,
                                    Html.TagHandler handler) {
        // Wrapping in a paragraph gives the fragment a single root element, so "a<br>b" ends up as
        // "<p>a<br/>b</p>".
        String htmlBody = "<p>" + content + "</p>";
        StringBuilder builder = new StringBuilder(htmlBody);
        // Each &nbsp; becomes four no-break spaces. The pair "<br></br>" is replaced first, so it
        // becomes one break and not two. All break forms end up self-closing, as XML requires.
        htmlBody = builder.toString()
                .replace("&nbsp;", "\u00a0\u00a0\u00a0\u00a0")
                .replace("<br></br>", "<br/>")
                .replace("<br>", "<br/>")
                .replace("</br>", "<br/>");
        Log.e("SunlandHtml", "fromHtml: " + content);
        return runParser(htmlBody, imgGetter, callback, handler);
    }

    private static Spanned runParser(String htmlBody,
                                     ImageGetter imageGetter,
                                     StringCallback callback,
                                     Html.TagHandler tagHandler) {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        XMLReader reader = null;
        try {
            // If the parser cannot be created, the errors are only printed and a null reader is
            // handed on to the converter.
            reader = factory.newSAXParser().getXMLReader();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        if (reader != null) {
            // External entities are never loaded; they resolve to empty input
            reader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
        }
        HtmlToSpannedConverter htmlParser = new HtmlToSpannedConverter(htmlBody,
                imageGetter, callback, tagHandler, reader, 0);
        return htmlParser.convert();
    }

    /**
     * Image getter that answers every request with an InlineImageDrawable tied to the view, after
     * asking it to load the given URL at the requested size.
     */
    public static class TextViewImageGetter implements ImageGetter {

        private TextView textView;

        public TextViewImageGetter(TextView textView) {
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String url, int width, int height) {
            InlineImageDrawable drawable = new InlineImageDrawable(textView);
            drawable.loadImage(url, width, height);
            return drawable;
        }
    }

    /**
     * Supplies the drawable for an image URL at a requested width and height.
     */
    public interface ImageGetter {

        Drawable getDrawable(String url, int width, int height);
    }

    /**
     * Receives a string result; parseHtml and runParser only pass it through to the converter.
     */
    public interface StringCallback {

        void onResult(String result);

    }
}
