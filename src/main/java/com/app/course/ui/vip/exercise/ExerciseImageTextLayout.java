/*
 * Shows an HTML string with embedded base64 PNG or JPEG images as a vertical stack of text and
 * image views. setContent clears the old children, then parseContent splits the text at the image
 * tags and decodes each image into a compressed bitmap, and addContentViews adds text and image
 * views in alternating order. onMeasure sums child heights plus a gap, and onLayout places the
 * children top-down at x 0, both using the spacing that initSizes sets during construction. The
 * context must be an Activity: it is cast to one, used to post view additions, and used to open
 * the image gallery.
 */
package com.app.course.ui.vip.exercise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.ui.gallery.ImageGalleryActivity;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExerciseImageTextLayout extends ViewGroup {

  private String content;
  private Pattern imagePattern;
  private Pattern splitPattern;
  /**
   * Decoded images in content order. The same list goes to the gallery, so the index of a tapped
   * image selects it there.
   */
  private List<Bitmap> bitmaps = new ArrayList<>();
  /**
   * Text between image tags, taken from splitPattern.split. It stays null until non-empty content
   * has been parsed.
   */
  private String[] textParts;
  private int maxWidth;
  private int[] screenSize;
  private int topMargin;
  private int spacing;
  private Context context;
  private Activity activity;

  public ExerciseImageTextLayout(Context context) {
    this(context, null);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int count = getChildCount();
    int lineStartY = 0;
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      if (view != null) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        int startX = 0;
        int startY = lineStartY;
        view.layout(startX, startY, startX + width, startY + height);

        lineStartY += height + spacing;
      } else {
        break;
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Children are measured first so that getMeasuredHeight below returns fresh values.
    measureChildren(widthMeasureSpec, heightMeasureSpec);

    int widthModel = MeasureSpec.getMode(widthMeasureSpec);
    int heightModel = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // Children are stacked vertically, separated by the spacing
    int lineH = 0;
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      if (child != null) {
        int childHeight = child.getMeasuredHeight();
        // The gap is added only before the second and later children, so n children get n - 1
        // gaps.
        if (i > 0) {
          childHeight += spacing;
        }

        lineH += childHeight;
      } else {
        break;
      }
    }

    // Width is the spec size whatever the mode. Height is the stacked total, e.g. 40 + 30 + 120 =
    // 190.
    setMeasuredDimension(widthSize, lineH);
  }

  public void setContent(String content) {
    this.content = content;
    // New content replaces the old: its views, images and text parts go first.
    removeAllViews();
    bitmaps.clear();
    textParts = null;
    // Parsing must follow the clearing above because parseContent appends to bitmaps;
    // addContentViews then reads what parsing produced.
    parseContent();
    addContentViews();
  }

  public void setImageHandleClick(PathListCallback callback) {
  }

  public ExerciseImageTextLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void addContentViews() {

    int textParts = this.textParts != null ? this.textParts.length : 0;
    int imagesCnt = bitmaps != null ? bitmaps.size() : 0;
    // The loop runs to the longer of the two lists and adds, at each index, the text part and then
    // the image that exist there. Example: "A<img>B" splits into ["A", "B"] with one bitmap,
    // giving text A, the image, then text B.
    int maxPart = textParts > imagesCnt ? textParts : imagesCnt;

    // Text parts and images alternate: text, image, text, image ...
    int textIndex = 0;
    for (int i = 0; i < maxPart; i++) {
      if (this.textParts != null && this.textParts.length > 0 && textIndex < this.textParts.length) {
        // Only the first text part gets the title prefix.
        addTextView(this.textParts[i], i == 0);
      }
      if (bitmaps != null && bitmaps.size() > 0 && textIndex < bitmaps.size()) {
        addImageView(bitmaps.get(i), i);
      }
      textIndex += 1;
    }
  }

  private void parseContent() {
    // Null or empty content leaves textParts and bitmaps empty.
    if (content == null || content.length() < 1) {
      return;
    }

    // imagePattern matches only the base64 payload, using a lookbehind for the tag start and a
    // lookahead for the closing quote and bracket. splitPattern matches the whole tag, so split
    // drops it from the text. Both accept only the exact form <img
    // src="data:image/png|jpeg;base64,...">.
    imagePattern = Pattern.compile("((?<=<img src=\\\"data:image/(png|jpeg);base64,)[^\\\"><]+(?=\\\">))");
    splitPattern = Pattern.compile("(<img src=\\\"data:image/(png|jpeg);base64,[^\\\"><]+\\\">)");

    // Content that begins with an image tag yields an empty first part, which addTextView skips.
    this.textParts = splitPattern.split(this.content);

    Matcher matcher = imagePattern.matcher(content);
    if (matcher != null) {
      while (matcher.find()) {
        String base64 = matcher.group();
        byte[] decoded = Base64.decode(base64.getBytes(), Base64.DEFAULT);
        Bitmap decBitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
        // Each decoded bitmap goes through compressBitmap with a limit of 500 * 1024 (512000)
        // before it is kept.
        decBitmap = DensityUtils.compressBitmap(decBitmap, 500 * 1024);
        bitmaps.add(decBitmap);
      }
    }
  }

  /**
   * Sizes are computed once, at construction, by converting dp to px and reading the screen width.
   */
  private void initSizes() {
    this.screenSize = DensityUtils.getScreenSize(context);
    int imgOutFit = (int) DensityUtils.dpToPx(context, 14);
    this.spacing = (int) DensityUtils.dpToPx(context, 10);
    int textGap = (int) DensityUtils.dpToPx(context, 5);
    this.topMargin = (int) DensityUtils.dpToPx(context, 24);
    int screenWidth = screenSize[0];
    int miniWidth = (int) DensityUtils.dpToPx(context, 200);
    // Example: a 1080 px screen with spacing 30 px gives a maxWidth of 1020.
    this.maxWidth = screenSize[0] - spacing * 2;
  }

  public ExerciseImageTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    // Throws ClassCastException if the context is not an Activity.
    this.activity = (Activity) context;
    initSizes();
  }

  private void addTextView(final String content, final boolean includeTitle) {

    if (content == null || content.length() < 1) {
      return;
    }

    final TextView textView = new TextView(context);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    textView.setLayoutParams(params);
    textView.setTextColor(Color.parseColor("#666666"));
    textView.setTextSize(14);
    textView.setLineSpacing(3, 1);

    String newContent = content;
    if (includeTitle) {
      newContent = "<font color='#323232'>\u6750\u6599 </font>" + newContent;
    }
    textView.setText(Html.fromHtml(newContent));
    // runOnUiThread adds the view at once when called on the UI thread, so text and images keep
    // the order addContentViews gives them.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        addView(textView);
      }
    });
  }

  private void addImageView(final Bitmap bitmap, final int index) {
    final Activity activity = this.activity;
    // A null bitmap adds no view, and no click index is used for it.
    if (activity == null || bitmap == null) {
      return;
    }

    final ImageView imageView = new ImageView(context);

    int[] widthHeight = calcImageSize(bitmap.getWidth(), bitmap.getHeight());
    int width = widthHeight[0];
    int height = widthHeight[1];

    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
    imageView.setLayoutParams(params);
    imageView.setImageBitmap(bitmap);

    imageView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The whole bitmap list and this image's index are passed, so the gallery opens on the
        // image that was tapped.
        activity.startActivity(ImageGalleryActivity.createIntentFromBitmaps(context, (ArrayList<Bitmap>) bitmaps, index));
      }
    });

    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        addView(imageView);
      }
    });
  }

  /**
   * Images wider than half of maxWidth are scaled to maxWidth, and narrower ones keep their width,
   * with the height following the ratio. Example: with maxWidth 1020, an 800x400 image becomes
   * 1020x510, and a 300x200 image stays 300x200.
   */
  private int[] calcImageSize(int width, int height) {
    int newWidth = width;

    if (width > maxWidth / 2) {
      newWidth = maxWidth;
    }

    int newHeight = newWidth * height / width;

    // Very low images get a fixed height, keeping the aspect ratio
    if (height < 100) {
      newHeight = (int) DensityUtils.dpToPx(context, 36);
      newWidth = width * newHeight / height;
      if (newWidth > maxWidth * 2 / 3) {
        newWidth = maxWidth * 2 / 3;
      }
    }

    return new int[]{newWidth, newHeight};
  }
}
