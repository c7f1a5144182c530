/*
 * Helpers for editing spans in an Editable. One deletes the spans that start before an index,
 * together with the text they cover; the other tests whether two half-open ranges are disjoint.
 */
package com.app.core.text;

import android.text.Editable;

import com.app.core.utils.CollectionUtils;

public class SpanUtils {

    /**
     * 删除所有位于指定索引前面的span对象
     *
     * @param content   原始内容
     * @param spans     所有span
     * @param threshold span阈值
     *
     * @return 是否删除了span
     */
    public static boolean  removeSpansBefore(Editable content, Object[]
            spans, int threshold) {
        boolean removed = false;
        if (!CollectionUtils.isEmpty(spans)) {
            for (Object span : spans) {
                if (span != null) {
                    int start = content.getSpanStart(span);
                    int end = content.getSpanEnd(span);
                    // Detached spans report start -1 and are skipped. The threshold is exclusive:
                    // with threshold 5, a span at 4..6 is removed along with its text, while one
                    // starting at 5 stays.
                    if (start >= 0 && threshold > start) {
                        content.removeSpan(span);
                        content.replace(start, end, "");
                        removed = true;
                    }
                }
            }
        }
        return removed;
    }

    public static boolean isNotOverlapping(int start, int end, int
            spanStart,
                                           int spanEnd) {
        // Ranges that only touch at one end count as not overlapping: 0..3 and 3..5 give true.
        return end <= spanStart || spanEnd <= start;
    }
}
