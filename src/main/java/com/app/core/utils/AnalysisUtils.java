package com.app.core.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter for written answers: typed or pasted text holding an emoji is dropped.
 */
public class AnalysisUtils implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return DensityUtils.containsEmoji(source.subSequence(start, end).toString()) ? "" : null;
    }
}
