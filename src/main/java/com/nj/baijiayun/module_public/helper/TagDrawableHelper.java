package com.nj.baijiayun.module_public.helper;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.utils.ScreenUtils;

/**
 * Spans over a part of a text (links, colours) and small tag pictures after a text.
 */
public class TagDrawableHelper {

    /**
     * text with span over the first occurrence of part.
     */
    public static SpannableString buildSpan(String text, String part, Object span) {
        SpannableString spannable = new SpannableString(text);
        applySpan(spannable, text, part, span);
        return spannable;
    }

    /**
     * Puts each span over the first occurrence of part; a part not in text changes nothing.
     */
    public static void applySpan(SpannableString spannable, String text, String part, Object... spans) {
        // Only the first match is used.
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        for (Object span : spans) {
            spannable.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Appends placeholder to the view's text and draws the picture over it, widthDp by heightDp.
     */
    public static void appendTag(TextView textView, int drawableId, float widthDp, float heightDp, String placeholder) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableId);
        // An ImageSpan draws inside the drawable's bounds; dp are converted to pixels for this
        // screen.
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(widthDp), ScreenUtils.dpToPx(heightDp));
        // The space keeps the picture off the last character.
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText()).append(" ");
        // start is after the space, so only the placeholder is covered. For example, "Java" + " "
        // + "[hot]" covers 5..10.
        int start = builder.length();
        builder.append(placeholder);
        builder.setSpan(new ImageSpan(drawable), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
