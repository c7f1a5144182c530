/*
 * Shows an exam question as HTML in an embedded WebView and lays native blank input views over the
 * page's placeholder elements. Each load (onQuestionChecked, loadHtml or the question binding
 * adapter) wraps the content between a cached exam or analysis page head and a closing tail. When
 * the page finishes loading, runBlankPositionScript runs the page's callJS function, and
 * parseBlankPositions turns the rectangles it returns into blankViews through addBlankView.
 * dataParsed is false from the start of a load until that rebuild succeeds, and registered
 * Resettable listeners are reset at that point. getAnswer, setBlankText and setBlankFocus then
 * address the blanks by index, and getAnswer pairs them with the question's blankList in that
 * order.
 */
package com.app.course.exam;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.app.core.utils.DensityUtils;
import com.app.course.newExamlibrary.QuestionCheckListener;
import com.app.course.newExamlibrary.Resettable;
import com.app.course.newExamlibrary.SelectionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as a QuestionCheckListener, so code that picks a question can drive onQuestionChecked
 * on this view directly.
 */
public class ExamQuestionView extends RelativeLayout implements QuestionCheckListener {

    private static final String TAG = ExamQuestionView.class.getSimpleName();

    private WebView webView;
    /**
     * Used for the screen-width lookup, for dp conversion and for creating blank views.
     */
    private Context context;
    /**
     * Only onQuestionChecked sets this, and only for non-empty content. After a loadHtml, new
     * blanks and getAnswer still use the last question set there, or null if there was none.
     */
    private ExamQuestionEntity question;
    /**
     * Receives the index of a tapped blank and may be null; it is read at click time.
     */
    private SelectionListener blankClickListener;
    /**
     * Only addBlankView reads this, so disableEditing affects just the blanks created after it.
     */
    private boolean editable = true;

    /**
     * Reset after each successful parse; addJsParsedListener keeps duplicates out.
     */
    private List<Resettable> jsParsedListeners = new ArrayList<>();
    private boolean dataParsed = false;

    /**
     * Read when a page is built, to choose the head, and when each blank is created, to decide
     * whether to lock it.
     */
    private boolean analysisMode = false;


    /**
     * Both heads start empty and are built on first use, then cached. The tail closes the body and
     * html elements that either head opens.
     */
    private String examHtmlHead = "",
            analysisHtmlHead = "",
            htmlTail = "</body></html>";

    public ExamQuestionView(Context context) {
        this(context, null);
    }

    public ExamQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }


    private void initViews() {
        createWebView();
    }

    /**
     * Data-binding entry for the question attribute. It always switches to analysis mode before
     * loading, so content set this way gets the analysis head and locked blanks.
     */
    @BindingAdapter("question")
    public static void setQuestion(ExamQuestionView v, String data) {
        v.analysisMode = true;
        v.loadHtml(data);
    }

    /**
     * Built once and cached, so the screen width is read only on the first call. The script sets
     * the root font size to the screen width in dp divided by 16, which makes 1rem a sixteenth of
     * the screen: on a 360dp screen 1rem is 22.5px and a placeholder is 5.1 × 22.5 ≈ 114.75px
     * wide. callJS returns one rectangle per __blank__placeholder element, in document order.
     */
    private String getAnalysisHtmlHead() {

        if (!TextUtils.isEmpty(analysisHtmlHead)) {
            return analysisHtmlHead;
        }

        int dWidth = DensityUtils.getScreenWidth(context);
        analysisHtmlHead =
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "\t<title>模考</title>\n" +
                        "\t<meta charset=\"utf-8\">\n" +
                        "\t<meta name=\"viewport\" content=\"width=device-width, target-densitydpi=device-dpi, user-scalable=no\">\n" +
                        "\t<script type=\"text/javascript\">\n" +
                        "\t\tfunction callJS(){" +
                        "var box = document.getElementsByClassName(\"__blank__placeholder\");" +
                        "var array = [];" +
                        "for (var i = box.length - 1; i >= 0; i--) {" +
                        "var pos = box[i].getBoundingClientRect();" +
                        "var txt1 = {\"top\":pos.top,\"left\":pos.left,\"bottom\":pos.bottom,\"right\":pos.right,\"width\":pos.width,\"height\":pos.height};" +
                        "array[i]=txt1;" +
                        "}" +
                        "return array;" +
                        "}\n" +
                        "\t\tvar dWidth = " + DensityUtils.pxToDp(context, dWidth) + ";\n" +
                        "\t\tdocument.documentElement.style.fontSize = dWidth/16 + 'px';\n" +
                        "\t</script>\n" +
                        "\t<style>\n" +
                        "\tbody,html,div,p{\n" +
                        "\t\tmargin:0;\n" +
                        "\t\tpadding:0;\n" +
                        "\t}\n" +
                        ".__blank__placeholder{\n" +
                        "\twidth:5.1rem;\n" +
                        "\theight:.683rem;\n" +
                        "\tborder-bottom:.064rem solid #353e54;\n" +
                        "\n" +
                        "}\n" +
                        "img{max-width:14rem;}\n" +
                        "body{\n" +
                        "\tcolor:#888;\n" +
                        "\tfont-size: .577rem;\n" +
                        "\tline-height: 1.5em;\n" +
                        "\tpadding:.448rem .64rem 0;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>";

        return analysisHtmlHead;

    }

    /**
     * The same page as the analysis head, also cached after its first build, but with darker and
     * larger body text (.683rem at a line height of 1.6em) instead of .577rem at 1.5em.
     */
    private String getExamHtmlHead() {

        if (!TextUtils.isEmpty(examHtmlHead)) {
            return examHtmlHead;
        }

        int dWidth = DensityUtils.getScreenWidth(context);
        examHtmlHead =
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "\t<title>模考</title>\n" +
                        "\t<meta charset=\"utf-8\">\n" +
                        "\t<meta name=\"viewport\" content=\"width=device-width, target-densitydpi=device-dpi, user-scalable=no\">\n" +
                        "\t<script type=\"text/javascript\">\n" +
                        "\t\tfunction callJS(){" +
                        "var box = document.getElementsByClassName(\"__blank__placeholder\");" +
                        "var array = [];" +
                        "for (var i = box.length - 1; i >= 0; i--) {" +
                        "var pos = box[i].getBoundingClientRect();" +
                        "var txt1 = {\"top\":pos.top,\"left\":pos.left,\"bottom\":pos.bottom,\"right\":pos.right,\"width\":pos.width,\"height\":pos.height};" +
                        "array[i]=txt1;" +
                        "}" +
                        "return array;" +
                        "}\n" +
                        "\t\tvar dWidth = " + DensityUtils.pxToDp(context, dWidth) + ";\n" +
                        "\t\tdocument.documentElement.style.fontSize = dWidth/16 + 'px';\n" +
                        "\t</script>\n" +
                        "\t<style>\n" +
                        "\tbody,html,div,p{\n" +
                        "\t\tmargin:0;\n" +
                        "\t\tpadding:0;\n" +
                        "\t}\n" +
                        ".__blank__placeholder{\n" +
                        "\twidth:5.1rem;\n" +
                        "\theight:.683rem;\n" +
                        "\tborder-bottom:.064rem solid #353e54;\n" +
                        "\n" +
                        "}\n" +
                        "img{max-width:14rem;}\n" +
                        "body{\n" +
                        "\tcolor:#323232;\n" +
                        "\tfont-size: .683rem;\n" +
                        "\tline-height: 1.6em;\n" +
                        "\tpadding:.448rem .64rem 0;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>";

        return examHtmlHead;

    }

    /**
     * -1 means no pending focus. When addBlankView creates the blank at this index, that blank
     * requests focus.
     */
    private int pendingFocusIndex = -1;

    /**
     * Kept in the same order as the rectangles from callJS. Each entry is also a child of this
     * layout, so a rebuild has to remove the views as well as clear the list.
     */
    private List<ExamBlankView> blankViews = new ArrayList<>();

    /**
     * Must run after the page has loaded, because the placeholders are measured in the rendered
     * layout. On KitKat and newer, evaluateJavascript hands the returned JSON array string
     * straight to parseBlankPositions.
     */
    private void runBlankPositionScript() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:callJS()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    parseBlankPositions(s);
                }
            });
        } else {
            // Older WebViews deliver the script result through onJsAlert
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The alert text reaches onJsAlert, which is set in createWebView.
                    webView.loadUrl("javascript:alert(callJS())");
                }
            });
        }
    }

    /**
     * Replaces the blank views with one per rectangle, then notifies listeners and sets dataParsed.
     * Null or empty input does nothing. On malformed JSON the exception is printed and dataParsed
     * stays false, but views added before the bad entry remain.
     */
    private void parseBlankPositions(String data) {

        if (TextUtils.isEmpty(data)) {
            return;
        }

        try {
            // Parsing comes before removal, so a result that is not an array, such as the string
            // null, throws here and the old blanks stay in place.
            JSONArray jsonArray = new JSONArray(data);
            // The page measured replaces the one before: its blanks go, with their entries.
            for (ExamBlankView old : blankViews) {
                removeView(old);
            }
            blankViews.clear();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                addBlankView(jsonObject, i);
            }

            // Runs only after every new blank has been added, so the listeners see the complete
            // new set.
            for (Resettable r : jsParsedListeners) {
                r.reset();
            }

            dataParsed = true;

        } catch (JSONException e) {
            e.printStackTrace();

        }


    }


    public boolean isDataParsed() {
        return dataParsed;
    }

    /**
     * dataParsed is cleared before the emptiness check and the question stored after it, so a null
     * or empty question leaves the one getAnswer reads matching the blank views still shown. Blank
     * views appear later, after onPageFinished runs the measuring script.
     */
    @Override
    public void onQuestionChecked(ExamQuestionEntity data, boolean analysisMode) {

        dataParsed = false;
        this.analysisMode = analysisMode;

        if (data == null || TextUtils.isEmpty(data.questionContent)) {
            return;
        }
        this.question = data;
        StringBuilder builder = new StringBuilder()
                .append(analysisMode ? getAnalysisHtmlHead() : getExamHtmlHead())
                .append(data.questionContent)
                .append(htmlTail);
        Log.e(TAG, "loadData: isAnalysisMode=" + analysisMode + "; question:" + builder.toString());
        // Until this page's onPageFinished leads to a new parse, the blank views of the previous
        // page stay on screen.
        webView.loadData(builder.toString(), "text/html; charset=UTF-8", null);

        webView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Loads raw HTML with the current analysisMode. Unlike onQuestionChecked it leaves question
     * unchanged, so the new blanks are bound to the question stored earlier. Empty input only
     * clears dataParsed.
     */
    public void loadHtml(String html) {
        dataParsed = false;

        if (TextUtils.isEmpty(html)) {
            return;
        }

        StringBuilder builder = new StringBuilder()
                .append(analysisMode ? getAnalysisHtmlHead() : getExamHtmlHead())
                .append(html)
                .append(htmlTail);
        Log.e(TAG, "loadData: " + builder.toString());
        webView.loadData(builder.toString(), "text/html; charset=UTF-8", null);
        webView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public WebView getWebView() {
        return webView;
    }

    private void addBlankView(JSONObject blankPosition, int i) {

        if (blankPosition == null) {
            return;
        }

        int top = blankPosition.optInt("top");
        int bottom = blankPosition.optInt("bottom");
        int left = blankPosition.optInt("left");
        int right = blankPosition.optInt("right");
        int width = blankPosition.optInt("width");
        int height = blankPosition.optInt("height");
        // The view is 10px taller than the placeholder and starts 5px above it. For top 100 and
        // height 22, the top margin is dpToPx(100) − 5 and the height is dpToPx(22) + 10. optInt
        // truncates fractional coordinates and yields 0 for a missing key.
        LayoutParams params = new LayoutParams(dpToPx(width), dpToPx(height) + 10);
        params.setMargins(dpToPx(left), dpToPx(top) - 5, 0, -5);

        ExamBlankView blankView = ExamBlankView.create(context);

        // Blanks on an analysis page are locked.
        if (analysisMode) {
            blankView.lock();
        }
        // The click handler reads blankClickListener when the click happens, so a listener set
        // after binding still receives clicks.
        blankView.bind(question, i, new ExamBlankView.OnBlankClickListener() {
            @Override
            public void onBlankClick(int index) {
                if (blankClickListener != null) {
                    blankClickListener.onSelected(index);
                }
            }
        });
        blankViews.add(blankView);
        addView(blankView, params);
        // With no key listener the blank ignores keyboard input; this is fixed for each blank when
        // it is created.
        if (!editable) {
            blankView.setKeyListener(null);
        }

        // Picks up a focus request that setBlankFocus could not apply earlier.
        if (pendingFocusIndex == i) {
            blankView.requestFocus();
        }
    }

    /**
     * The cast truncates, so 10.7px becomes 10.
     */
    private int dpToPx(float dpValue) {
        return (int) DensityUtils.dp2px(context, dpValue);
    }

    private void createWebView() {
        webView = new WebView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        // The page-head scripts need JavaScript: callJS for measuring blanks and the root
        // font-size setup.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Each load, including every loadData call, ends in onPageFinished, which starts the blank
        // measurement.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                runBlankPositionScript();
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                parseBlankPositions(message);
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Returning true consumes long presses, so the WebView's own long-press handling does not
        // run.
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        addView(webView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG, "onTouchEvent: " + TAG);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View blankView = getChildAt(i);
            if (blankView != null && !(blankView instanceof EditText)) {
                if (!DensityUtils.isTouchInView(blankView, event)) {
                    blankView.clearFocus();
                }
            }
        }


        return super.onTouchEvent(event);
    }

    /**
     * Builds one answer per blank by pairing blankList[i] with blankViews[i] and taking the view's
     * current text. It returns null, not an empty list, when there is no question, no blank list,
     * no blank views, or when the counts differ. For example, 3 blanks in the entity but 2
     * measured rectangles gives null.
     */
    public List<ExamAnswerEntity> getAnswer() {

        List<ExamAnswerEntity> answers = new ArrayList<>();
        if (question == null) {
            return null;
        }

        List<ExamBlankEntity> blankList = question.blankList;
        if (blankList == null) {
            return null;
        }

        int size = blankList.size();
        if (size < 1) {
            return null;
        }
        if (blankViews == null || blankViews.size() < 1) {
            return null;
        }

        if (size != blankViews.size()) {
            return null;
        }

        for (int i = 0; i < size; i++) {
            ExamBlankEntity b = question.blankList.get(i);
            ExamBlankView v = blankViews.get(i);
            ExamAnswerEntity answer = new ExamAnswerEntity();
            answer.setAnswer(v.getText().toString());
            answer.setQuestionId(question.questionId);
            answer.setQuestionSubId(b.id);
            answer.setQuestionType(question.questionType);
            answers.add(answer);
        }

        return answers;
    }

    /**
     * An index past the last blank is ignored, and a null text is written as an empty string.
     */
    public void setBlankText(int index, String answerText) {
        if (blankViews == null || blankViews.size() < 1) {
            return;
        }
        if (blankViews.size() <= index) {
            return;
        }

        if (answerText == null) {
            answerText = "";
        }
        TextView v = blankViews.get(index);
        if (v != null) {
            v.setText(answerText);
        }
    }

    /**
     * Unfocuses every blank, then focuses the target; an index past the last blank does nothing at
     * all. The index is kept as pending only when the stored entry is null, so that a blank later
     * built at that index takes focus.
     */
    public void setBlankFocus(int index) {

        if (blankViews == null) {
            return;
        }
        int size = blankViews.size();
        if (size < 1) {
            return;
        }
        if (blankViews.size() <= index) {
            return;
        }

        for (int i = 0; i < size; i++) {
            blankViews.get(i).setFocused(false);
        }

        ExamBlankView targetView = blankViews.get(index);
        if (targetView != null) {
            targetView.setFocused(true);
            pendingFocusIndex = -1;
        } else {
            pendingFocusIndex = index;
        }
    }

    public void setOnBlankClickListner(SelectionListener l) {
        blankClickListener = l;
    }

    /**
     * Blanks that already exist keep their key listener.
     */
    public void disableEditing() {
        editable = false;
    }

    /**
     * Does not reload the page; it takes effect on the next load and the next blank creation.
     * onQuestionChecked overwrites it.
     */
    public void setAnalysisMode(boolean analysisMode) {
        this.analysisMode = analysisMode;
    }

    /**
     * contains compares with equals, so an equal listener is added only once.
     */
    public void addJsParsedListener(Resettable listener) {
        if (!jsParsedListeners.contains(listener)) {
            jsParsedListeners.add(listener);
        }
    }
}
