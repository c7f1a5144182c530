/*
 * Renders a post body as a vertical stack of child views. setContent, or the "post" binding
 * adapter, clears the children and then takes one of two paths. For style type 2 it adds one
 * HTML-rendered text view plus an optional topic text view. For any other type it splits the text
 * on the image marker and interleaves text views with Fresco image views taken in order from the
 * post's link list, then appends any leftover images. onMeasure reserves spacing after each child
 * and onLayout stacks them at a left inset of spacing, while clicks on images, links and topics go
 * to the listener or navigators.
 */
package com.app.bbs.post;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;

import com.app.bbs.DrawableIds;
import com.app.core.BbsNavigator;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.rich.SunlandHtml;
import com.app.core.span.at.AtUserEntity;
import com.app.core.text.TextSelectionHelper;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboTextView;
import com.app.core.ui.gallery.PathListCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子内容
 */
public class SectionPostDetailHeaderContentView extends ViewGroup {

    private Context context;
    /**
     * Cast from the constructor context; every runOnUiThread call in this class goes through it.
     */
    private Activity activity;
    private PathListCallback imageClickListener;

    /**
     * Links of the current post in display order; setNormalContent replaces this with the entity's
     * list, which may be null.
     */
    private List<ImageLinkEntity> linkList = new ArrayList<>();
    /**
     * Link URLs collected by layoutContent, one per link entry and null for a null entry, so
     * positions match linkList; this same list object is handed to the image click listener.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private int[] screenSize;
    private int contentWidth;
    /**
     * Only a decode target for Fresco resizing; the height actually shown comes from resizeImage.
     */
    private int imageHeight;
    private int spacing;
    private PostDetailEntity entity;

    public SectionPostDetailHeaderContentView(Context context) {
        this(context, null);
    }

    public SectionPostDetailHeaderContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, since it is cast here and its runOnUiThread is used to add
     * and remove children.
     */
    public SectionPostDetailHeaderContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.activity = (Activity) context;
        initSizes();
    }

    /**
     * Builds a text view for HTML-rendered post text that is contentWidth wide, with 15sp text and
     * 3dp extra line spacing, and attaches a text-selection helper to it.
     */
    private TextView getRichTextView() {
        TextView textView = new AppCompatTextView(context);
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.parseColor("#323232"));
        textView.setTextSize(15);
        textView.setLineSpacing(DensityUtils.dipToPx(context, 3), 1f);

        TextSelectionHelper.Builder textSelectBuilder = new TextSelectionHelper.Builder(textView);
        textSelectBuilder.cursorColor(Color.parseColor("#CFE2F6"));
        textSelectBuilder.cursorSize(20);
        textSelectBuilder.highlightColor(Color.parseColor("#0D7AFF"));
        textSelectBuilder.build();

        return textView;
    }

    /**
     * Prefers rich text over plain content and turns null or empty into an empty string, then
     * stores the post's links before layoutContent splits the text and interleaves the images.
     */
    private void setNormalContent(PostDetailEntity entity) {
        text = !TextUtils.isEmpty(entity.getRichText()) ? entity.getRichText() : entity.getContent();
        text = TextUtils.isEmpty(text) ? "" : text;
        linkList = entity.getPostLinkList();

        layoutContent();
    }

    /**
     * Used for style type 2: the whole rich text goes into one view, and a tap on an inline image
     * opens a gallery built from the link list.
     */
    private void setRichContent(final PostDetailEntity entity) {
        if (!TextUtils.isEmpty(entity.getRichText())) {
            TextView textView = getRichTextView();
            textView.setText(SunlandHtml.renderHtml(textView, entity.getRichText(),
                    new SunlandHtml.StringCallback() {
                        @Override
                        public void onResult(String url) {
                            List<ImageLinkEntity> imageLinks = new ArrayList<>();
                            // With no links there is nothing to show, so the tap is ignored.
                            if(CollectionUtils.isEmpty(entity.getPostLinkList())){return;}
                            imageLinks.addAll(entity.getPostLinkList());
                            // The first link is dropped before the lookup; e.g. links [A, B, C]
                            // with the tapped URL equal to C's real URL become [B, C], and the
                            // gallery opens at index 1.
                            if (entity.getPostStyleType() == 2 &&
                                    !CollectionUtils.isEmpty(imageLinks)) {
                                imageLinks.remove(0);
                            }
                            BbsNavigator.openImageGalleryFromLinks(context,
                                    imageLinks,
                                    findImageIndex(imageLinks, url));
                        }
                    }));

            addView(textView);
        }
        // Topic text, if present, follows the rich text as a separate span-aware view.
        if (!TextUtils.isEmpty(entity.getTopicText())) {
            addWeiboText(entity.getTopicText(), entity.getUserInfoList());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Children are stacked from top 0, each at x = spacing, with spacing pixels between them;
        // this matches onMeasure, which reserves spacing after every child.
        int top = 0;

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // Stops at the first missing child, as onMeasure does, so both passes cover the same
            // children.
            if (view == null) {
                break;
            }
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            view.layout(spacing, top, spacing + width, top + height);
            top += (height + spacing);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever its mode; height is each child's height plus spacing,
        // e.g. spacing 45 and children 100 and 200 tall give 100 + 45 + 200 + 45 = 390.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int totalHeight = 0;

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view == null) {
                break;
            }
            totalHeight += view.getMeasuredHeight();
            totalHeight += spacing;
        }
        setMeasuredDimension(width, totalHeight);
    }

    public void setContent(PostDetailEntity entity) {
        // Stored first because layoutContent reads its user list for at-mentions.
        this.entity = entity;
        // runOnUiThread runs the removal at once when already on the UI thread, so the old
        // children go before the new ones below are added; from another thread the removal is
        // queued.
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        removeAllViews();
                    }
                });
        // A null entity leaves the view without content.
        if (entity == null) {
            return;
        }
        // Style type 2 takes the HTML path; every other type takes the marker-splitting path.
        if (entity.getPostStyleType() == 2) {
            setRichContent(entity);
        } else {
            setNormalContent(entity);
        }
    }

    /**
     * The field is read when an image is clicked, so setting it later also affects images already
     * added.
     */
    public void setImageHandleClick(PathListCallback listener) {
        this.imageClickListener = listener;
    }

    private void initSizes() {
        screenSize = DensityUtils.getScreenSize(context);
        spacing = (int) DensityUtils.dipToPx(context, 15);
        imageHeight = (int) DensityUtils.dipToPx(context, 200);
        // Content width is the screen width minus spacing on both sides, so a child placed at x =
        // spacing ends spacing short of the right edge; spacing is 15dp.
        contentWidth = screenSize[0] - spacing * 2;
    }

    /**
     * Returns the position of the first non-null link whose real URL equals the target, or 0 for
     * an empty list, an empty target or no match, so the gallery then opens at its first image.
     */
    private int findImageIndex(List<ImageLinkEntity> list, String targetUrl) {
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return 0;
        }
        int size = CollectionUtils.size(list);
        for (int i = 0; i < size; i++) {
            ImageLinkEntity entity = list.get(i);
            if (entity == null) {
                continue;
            }
            if (TextUtils.equals(entity.getRealUrl(), targetUrl)) {
                return i;
            }
        }
        return 0;
    }

    private OnUrlClickListener urlClickListener = new OnUrlClickListener() {
        @Override
        public void onUrlClick(SpanData data) {
            if (data == null) return;
            // Only span types 3 and 1 react, going to the topic and web page handlers; any other
            // type is ignored.
            switch (data.type) {
                case 3:
                    onTopicClick(data);
                    break;
                case 1:
                    openUrl(data);
                    break;
            }
        }
    };

    private void openUrl(SpanData data) {
        if (data == null) return;
        // Null or empty span text opens nothing, and the type is checked again so only type 1
        // spans open a page.
        if (data.text == null || data.text.length() < 1) {
            return;
        }
        if (data.type == 1) {
            RouteNavigator.openWebPageWithShare(data.text, true, "", true);
        }
    }

    /**
     * Post text set by setNormalContent; textParts holds it split at the image marker.
     */
    private String text;
    private String[] textParts;

    private void layoutContent() {
        int linkSize;
        List<ImageLinkEntity> linkIds = linkList;
        // Rebuilt on every layout so the URL list reflects the current linkList.
        imageUrls.clear();
        if (linkIds != null && linkIds.size() > 0) {
            if (imageUrls == null || imageUrls.size() < 1) { // 解析所有图片URL
                linkSize = linkList.size();
                for (int i = 0; i < linkSize; i++) {
                    ImageLinkEntity link = linkList.get(i);
                    // A null entry adds null so indices stay aligned with linkList.
                    imageUrls.add(link != null ? link.getLinkUrl() : null);
                }
            }
        }

        // 按标记[L图片Y]切分帖子内容【返回切分后的内容数组】
        if (text != null && text.length() > 0) {
            // String.split drops trailing empty strings, so "a[L图片Y]b" gives ["a", "b"] and
            // "a[L图片Y]" gives ["a"]; an empty part, as before a leading marker, adds no text view.
            textParts = text.split("\\[L图片Y\\]");
        } else {
            textParts = null;
        }

        // 循环解析每一段内容和与之对应的图片
        String textPart; // 当前要显示的每一段内容
        int textPartSize = textParts != null ? textParts.length : 0; // 获取帖子切分成数组的最大内容段个数
        ImageLinkEntity linkId; // 当前要显示的图片链接ID对象
        int linkIndex = 0; // 图片链接内容要与下一段内容一起显示，所以需要提前用一个变量来记录，下一次循环的时候使用
        for (int i = 0; i < textPartSize; i++) { // 遍历每一段内容
            textPart = textParts[i]; // 尝试取出当前要显示的文本内容
            if (!TextUtils.isEmpty(textPart)) {
                addWeiboText(textPart, entity.getUserInfoList());
            }
            // Each text part is followed by the next image. For text "a[L图片Y]b" and links X, Y, Z
            // this adds a, X, b, Y, and the leftover loop below adds Z. A null link does not
            // advance linkIndex, so later parts get no image and the entries from that index
            // onward are added after the last part. The click index passed is the part index i,
            // which equals the link position while no null link has been met.
            if (linkList != null && linkIndex < linkList.size()) { // 显示图片 内容段变量需要在规定值内
                linkId = linkList.get(linkIndex); // 取出要显示的内容段落对应的图片LinkID
                if (linkId != null) {
                    addImageView(linkId, i);
                    linkIndex++; // 图片链接ID变量++
                }
            }
        }
        // 当图片比文本段多时，继续显示剩下的图片
        if (linkList != null && linkIndex < linkList.size()) { // 循环还有没完成的图片余数时
            linkSize = linkList.size();
            for (int i = linkIndex; i < linkSize; i++) {
                linkId = linkList.get(i);
                addImageView(linkId, i);
            }
        }
    }

    /**
     * Creates a Fresco view for one link with a placeholder, contentWidth wide until the real
     * image size is known; the index is what a click reports alongside imageUrls.
     */
    private void addImageView(ImageLinkEntity linkEntity, final int index) {
        if (linkEntity == null) {
            return;
        }

        final SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setLayoutParams(new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT));

        com.facebook.drawee.controller.BaseControllerListener controllerListener = new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo == null) {
                    return;
                }

                // Once the image is decoded, the view is resized to match its aspect ratio.
                resizeImage(imageView, imageInfo.getWidth(), imageInfo.getHeight());
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                com.facebook.common.logging.FLog.e(getClass(), throwable, "Error loading %s", id);
            }
        };
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(DensityUtils.resolveUrl(linkEntity.getLinkUrl())));
        // ResizeOptions lets Fresco decode at a reduced size near contentWidth by imageHeight; the
        // size shown is set later by resizeImage.
        requestBuilder.setResizeOptions(new ResizeOptions(contentWidth, imageHeight));
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        com.facebook.drawee.controller.AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco
                .newDraweeControllerBuilder()
                .setControllerListener(controllerListener))
                .setImageRequest(request))
                .build();
        imageView.setController(controller);

        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());
        builder.setPlaceholderImage(ResourcesCompat.getDrawable(getResources(), DrawableIds.logo_drawable_placeholder_650_321, null));
        imageView.setHierarchy(builder.build());
        imageView.setController(controller);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageClickListener != null) {
                    // The listener receives the shared imageUrls list and this view's index; the
                    // view action is logged whether or not a listener is set.
                    imageClickListener.onPathListReady(imageUrls, index);
                }
                UserActionLog.recordAction(context, "view_picture", AccountUtils.getPageKey(context));
            }
        });
        // When already on the UI thread the view is added immediately, so images and text views
        // keep their call order.
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        addView(imageView);
                    }
                });

    }

    private void resizeImage(SimpleDraweeView image, int originWidth, int originHeight) {
        if (image == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // Images wider than 355 px take the full content width and others take half of it, and the
        // height keeps the aspect ratio with integer division; with contentWidth 1000, a 710 by
        // 400 image becomes 1000 by 563 and a 300 by 200 image becomes 500 by 333.
        int newWidth = originWidth > 355 ? contentWidth : contentWidth / 2;
        int newHeight = (int) (originHeight * newWidth / originWidth);

        layoutParams.width = newWidth;
        layoutParams.height = newHeight;

        image.setLayoutParams(layoutParams);

        // The parent is asked to lay out again so the new height is measured.
        if (getParent() != null) {
            getParent().requestLayout();
        }
    }

    private void onTopicClick(SpanData data) {
        if (data == null || TextUtils.isEmpty(data.url)) {
            return;
        }

        // Drops the first and last characters of the span's url and opens the topic with what
        // remains; e.g. "abcd" becomes "bc".
        String clickedContent = data.url.substring(1, data.url.length() - 1);
        BbsNavigator.openTopicDetailByTitle(clickedContent, "");
    }

    /**
     * Adds a span-aware text view for one text part with no length limit, at-mentions resolved
     * from userList and span clicks routed to urlClickListener. Unlike images, it is added
     * directly rather than through runOnUiThread, and the selection helper is attached after
     * adding.
     */
    private void addWeiboText(String textPart, List<AtUserEntity> userList) {
        if (textPart == null) {
            return;
        }
        WeiboTextView textView = new WeiboTextView(context);
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(Color.parseColor("#323232"));
        textView.setTextSize(15);
        textView.setLineSpacing(DensityUtils.dipToPx(context, 3), 1f);
        textView.setMaxWeiboLength(Integer.MAX_VALUE);
        textView.setAutolinkType(15);
        textView.setOnUrlClickListner(urlClickListener);
        textView.setWeiboTextWithAt(textPart, userList);
        this.addView(textView);
        TextSelectionHelper.Builder textSelectBuilder = new TextSelectionHelper.Builder(textView);
        textSelectBuilder.cursorColor(Color.parseColor("#CFE2F6"));
        textSelectBuilder.cursorSize(20);
        textSelectBuilder.highlightColor(Color.parseColor("#0D7AFF"));
        textSelectBuilder.build();
    }

    /**
     * Data-binding adapter for the "post" attribute; a null entity is ignored here, so the view
     * keeps its current children instead of being cleared.
     */
    @BindingAdapter(value = {"post"})
    public static void bindPost(SectionPostDetailHeaderContentView view, PostDetailEntity entity) {
        if (entity == null) {
            return;
        }
        view.setContent(entity);
    }
}
