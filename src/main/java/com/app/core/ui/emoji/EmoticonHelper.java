/*
 * Builds emoticon keyboard page sets and renders emoticon text. The builders assemble
 * EmoticonPageSetEntity objects whose page-view listeners lazily create one EmoticonPageView per
 * page and give it an adapter, wired to a display listener (EmoticonBinder or ImageEmojiBinder)
 * that binds each cell. On the text side, handleBackspace removes a whole "[tag]" or "@name "
 * token ending at the cursor. The spannable helpers pass text to
 * EmoticonTextFilter.replaceEmoticons to turn known tags into image spans. All members are static.
 */
package com.app.core.ui.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.core.utils.AppConstants;
import com.app.core.utils.DensityUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.ImgEmojiDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.EmoticonsEditText;

public class EmoticonHelper {
    public static final Pattern emoticonPattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]$");
    public static final Pattern mentionPattern = Pattern.compile("@[^@]+\\s$");

    /**
     * Each call adds a new filter with its own cached font height.
     */
    public static void installEmoticonFilter(EmoticonsEditText editText) {
        editText.addEmoticonFilter(new EmoticonTextFilter());
    }

    /**
     * The type given here is passed to the click listener with every click from this binder.
     */
    public static ImgEmojiDisplayListener<Object> createImgEmojiDisplayListener(EmoticonClickListener emoticonClickListener, int type) {
        return new ImageEmojiBinder(emoticonClickListener, type);
    }

    public static PageSetAdapter buildPageSetAdapter(Context ctx, EmoticonClickListener listener) {
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        addDefaultPageSet(pageSetAdapter, ctx, listener);
        return pageSetAdapter;
    }

    /**
     * The image-emoji set from list comes first and the default emoji set second. A null list
     * throws NullPointerException when it is copied into an ArrayList.
     */
    public static PageSetAdapter buildPageSetAdapterWithList(List list, EmoticonClickListener listener) {
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        EmoticonPageSetEntity defaultPageSet = createDefaultPageSetEntity(listener);
        pageSetAdapter.add(createEmoticonPageSetEntity(listener, list));
        pageSetAdapter.add(defaultPageSet);
        return pageSetAdapter;
    }

    /**
     * The row value becomes the grid's column count in createGridPageViewListener, so these pages
     * are 4 columns wide. The list is copied, so later changes to the caller's list do not reach
     * this set.
     */
    public static EmoticonPageSetEntity createEmoticonPageSetEntity(EmoticonClickListener listener, List list) {
        return new EmoticonPageSetEntity.Builder()
                .setLine(2)
                .setRow(4)
                .setEmoticonList(new ArrayList<Object>(list))
                .setIPageViewInstantiateItem(createImgEmojiPageViewListener(createImgEmojiDisplayListener(listener, AppConstants.typeSecond)))
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_chat_emoji_img_title"))
                .build();
    }

    /**
     * Same settings as createDefaultPageSetEntity: 6 grid columns, delete button in the last slot,
     * and emoji parsed from EmojiMap.EMOJI_ENTRIES again on each call.
     */
    public static void addDefaultPageSet(PageSetAdapter pageSetAdapter, Context ctx, EmoticonClickListener listener) {
        EmoticonPageSetEntity digamaEmoji = new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(6)
                .setEmoticonList(EmojiParser.parseEmoticons(EmojiMap.EMOJI_ENTRIES, ImageBase.Scheme.DRAWABLE))
                .setIPageViewInstantiateItem(createDefaultPageViewListener(createEmoticonDisplayListener(listener, AppConstants.typeFirst)))
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_chat_emoji_sunland_title"))
                .build();
        pageSetAdapter.add(digamaEmoji);
    }

    public static EmoticonPageSetEntity createDefaultPageSetEntity(EmoticonClickListener listener) {
        return new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(6)
                .setEmoticonList(EmojiParser.parseEmoticons(EmojiMap.EMOJI_ENTRIES, ImageBase.Scheme.DRAWABLE))
                .setIPageViewInstantiateItem(createDefaultPageViewListener(createEmoticonDisplayListener(listener, AppConstants.typeFirst)))
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("icon_chat_emoji_sunland_title"))
                .build();
    }

    /**
     * getConstructors returns public constructors in no particular order, so index 0 is
     * predictable only when the class has one public constructor.
     */
    public static Object createInstance(Class<?> clazz, Object... initargs) throws Exception {
        return createInstanceByConstructorIndex(clazz, 0, initargs);
    }

    // Instantiates the class reflectively through its public constructor at the given index.
    public static Object createInstanceByConstructorIndex(Class<?> clazz, int index, Object... initargs) throws Exception {
        // An index out of range throws ArrayIndexOutOfBoundsException, and arguments that do not
        // fit the constructor make newInstance throw; both reach the caller.
        Constructor<?> constructor = clazz.getConstructors()[index];
        return constructor.newInstance(initargs);
    }

    /**
     * The adapter gets a null click listener; callers get clicks through the handlers
     * EmoticonBinder attaches to each cell.
     */
    public static PageViewInstantiateListener<EmoticonPageEntity> createDefaultPageViewListener(EmoticonDisplayListener<Object> listener) {
        return createAdapterPageViewListener(EmoticonsAdapter.class, null, listener);
    }

    /**
     * EmojiAdapter is also built with a null click listener; clicks arrive through
     * ImageEmojiBinder's per-cell handlers.
     */
    public static PageViewInstantiateListener<EmoticonPageEntity> createImgEmojiPageViewListener(ImgEmojiDisplayListener<Object> listener) {
        return createGridPageViewListener(null, listener);
    }

    /**
     * adapterClass must be an EmoticonsAdapter whose first public constructor takes (Context,
     * EmoticonPageEntity, EmoticonClickListener), matching the arguments passed to createInstance.
     */
    public static PageViewInstantiateListener<EmoticonPageEntity> createAdapterPageViewListener(final Class<?> adapterClass, final EmoticonClickListener emoticonClickListener, final EmoticonDisplayListener<Object> displayListener) {
        return new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                // The page view is built once and cached on the page entity, and later calls for
                // the same page return it unchanged.
                if (pageEntity.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                    pageView.setNumColumns(pageEntity.getRow());
                    // The root view is cached before the adapter is made. If creation throws, the
                    // page keeps a view with no adapter, and later calls return it without trying
                    // again.
                    pageEntity.setRootView(pageView);
                    try {
                        EmoticonsAdapter adapter = (EmoticonsAdapter) createInstance(adapterClass, container.getContext(), pageEntity, emoticonClickListener);
                        if (displayListener != null)
                            adapter.setOnDisPlayListener(displayListener);
                        pageView.getEmoticonsGridView().setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return pageEntity.getRootView();
            }
        };
    }

    /**
     * Like createAdapterPageViewListener but with a fixed EmojiAdapter and 25dp of vertical
     * spacing between grid rows.
     */
    public static PageViewInstantiateListener<EmoticonPageEntity> createGridPageViewListener(final EmoticonClickListener clickListener, final ImgEmojiDisplayListener displayListener) {
        return new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                if (pageEntity.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                    pageView.setNumColumns(pageEntity.getRow());
                    // dpToPx returns a float, and the cast to int drops the fraction.
                    pageView.setVerticalSpacing((int) DensityUtils.dpToPx(pageView.getContext(), 25.0F));
                    pageEntity.setRootView(pageView);
                    try {
                        EmojiAdapter adapter = new EmojiAdapter(container.getContext(), pageEntity, clickListener);
                        if (displayListener != null) {
                            adapter.setDisplayListener(displayListener);
                        }
                        pageView.getEmoticonsGridView().setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return pageEntity.getRootView();
            }
        };
    }

    public static EmoticonDisplayListener<Object> createEmoticonDisplayListener(EmoticonClickListener emoticonClickListener, int type) {
        return new EmoticonBinder(emoticonClickListener, type);
    }

    public static Matcher emoticonMatcher(CharSequence input) {
        return emoticonPattern.matcher(input);
    }

    // Deletes a whole emoticon tag or @mention before the cursor, otherwise a single character.
    public static void handleBackspace(EditText editText) {
        int selectionStart;
        String editTextStr;
        // One ACTION_DOWN event is reused for every simulated key press below.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        // Token deletion applies only to a collapsed cursor; a selected range, or a cursor at
        // position 0, falls through to a single delete key event.
        if ((selectionStart = editText.getSelectionStart()) == editText.getSelectionEnd()) {
            if (selectionStart > 0) {
                // Only the text before the cursor is matched, so the $ anchors in both patterns
                // mean "ends at the cursor".
                editTextStr = editText.getText().toString().substring(0, selectionStart);
                Matcher emoticonMatcher = emoticonMatcher(editTextStr);
                Matcher mentionMatcher = mentionPattern.matcher(editTextStr);
                if (emoticonMatcher.find()) {
                    emoticonMatcher.group();
                    int start = emoticonMatcher.start();
                    // One delete key press per character of the tag, e.g. "[smile]" before the
                    // cursor gives 7 presses, which remove the tag from right to left.
                    int nums = emoticonMatcher.end() - start;
                    for (int i = 0; i < nums; i++) {
                        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                    }
                    return;
                } else if (mentionMatcher.find()) {
                    // The mention is cut out of the full text, keeping what follows the cursor.
                    // E.g. "hi @Tom x" with the cursor at 8 matches 3..8, becomes "hi x", and the
                    // cursor moves to 3.
                    String editTextFull = editText.getText().toString();
                    int startPos = mentionMatcher.start();
                    int endPos = mentionMatcher.end();
                    // The new content is built from plain Strings, so spans on the old text are
                    // not copied over.
                    editText.setText(
                            editTextFull.substring(0, startPos) +
                                    (editTextFull.length() > endPos ? editTextFull.substring(endPos) : ""));
                    editText.setSelection(startPos);
                    return;
                }
            }
        }
        // Fallback path: a single delete key event for a selection, a cursor at 0, or text with no
        // token before the cursor.
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    /**
     * Spans are sized to this TextView's font height; null input shows empty text.
     */
    public static void setEmoticonText(TextView tv, String input) {
        if (input == null) {
            tv.setText("");
            return;
        }

        tv.setText(toEmoticonSpannable(tv, input));
    }

    public static Spannable toEmoticonSpannable(TextView textView, CharSequence input) {
        Spannable spannable;

        if (input == null) {
            spannable = new SpannableString("");
        } else {
            // valueOf returns the input itself when it is already a SpannableStringBuilder, so
            // spans are then added to the caller's object in place.
            spannable = SpannableStringBuilder.valueOf(input);

            EmoticonTextFilter.replaceEmoticons(textView.getContext(), spannable, input,
                    EmoticonsKeyboardUtils.getFontHeight(textView), null);
        }

        return spannable;
    }

    /**
     * Passes a font height of 0, not -1, so sizing is left to the applier. With a null applier,
     * setEmoticonSpan takes width = 0 and sets bounds (10,0,10,0).
     */
    public static Spannable buildEmoticonSpannable(Context context, CharSequence input, EmojiSpanApplier applier) {
        Spannable spannable;

        if (input == null) {
            spannable = new SpannableString("");
        } else {
            spannable = SpannableStringBuilder.valueOf(input);

            EmoticonTextFilter.replaceEmoticons(context, spannable, input, 0, applier);
        }

        return spannable;
    }
}
