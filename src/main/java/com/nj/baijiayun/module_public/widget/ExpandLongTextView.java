/*
 * Text view that cuts long text to its max lines and leaves room at the end for an expand suffix
 * and a separate "more" view. The cut is measured with StaticLayout at the current content width.
 * For that reason setExpandText hands the text to a pre-draw listener while the width is still 0,
 * and otherwise calls setOriginText to measure, trim and set the text. setMoreView must be called
 * before any cut happens, because the cut path makes that view visible. The expand width decides
 * how many placeholder characters are reserved.
 */
package com.nj.baijiayun.module_public.widget;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandLongTextView extends androidx.appcompat.widget.AppCompatTextView {

    public ExpandLongTextView(Context context) {
        super(context);
    }

    public ExpandLongTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private View moreView;
    private int pendingLines = 0;
    private int maxLinesLimit = 2;
    private String expandSuffix = "";
    private SpannableString placeholderText = null;

    public ExpandLongTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private int expandWidth;

    /**
     * Builds a run of one fixed CJK character whose width roughly matches expandWidth dp,
     * reserving room at the line end. For example, 40 dp at density 2 is 80 px, and a 20 px glyph
     * gives 4 characters. When this runs from the constructor, expandWidth is still 0, so the run
     * is empty.
     */
    private void init() {
        float charWidth = getPaint().measureText("一");
        int charCount = (int) (dpToPx(getContext(), expandWidth) / charWidth);
        StringBuilder emptyText = new StringBuilder();
        for (int i = 0; i < charCount; i++) {
            emptyText.append("一");
        }
        placeholderText = new SpannableString(emptyText.toString());
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
    }

    /**
     * Lays the text out at the view's content width. Before layout the width is 0, which is why
     * setExpandText may defer.
     */
    private Layout buildLayout(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(),
                    (getWidth() - getPaddingLeft() - getPaddingRight()))
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL)
                    .build();
        } else
            return new StaticLayout(text, getPaint(), (getWidth() - getPaddingLeft() - getPaddingRight()),
                    Layout.Alignment.ALIGN_NORMAL, 1f, getLineSpacingExtra(), true);
    }

    String originText;

    final void setOriginText(String text) {
        Log.d("setOriginText", "setOriginText" + getWidth() + "--" + placeholderText);
        // The one- and two-argument constructors skip init, so the placeholder is built here on
        // first use.
        if (placeholderText == null) {
            init();
        }
        this.originText = text;
        int targetLine = getMaxLines();
        String workingText = originText;
        boolean needExpand = false;
        // getMaxLines returns -1 when no line limit is set, and in that case the full text is
        // shown uncut.
        if (targetLine != -1) {
            Layout layoutTest = buildLayout(workingText);
            int lineCount = layoutTest.getLineCount();
            if (lineCount > targetLine) {
                moreView.setVisibility(VISIBLE);
                needExpand = true;
                // Keeps the text up to the end of the last allowed line, trimmed. For example, a
                // limit of 2 lines cuts at getLineEnd(1).
                workingText = originText.substring(0, layoutTest.getLineEnd(targetLine - 1)).trim();
                String fullText = originText.substring(0, layoutTest.getLineEnd(targetLine - 1)).trim() + expandSuffix + placeholderText;
                layoutTest = buildLayout(fullText);
                // drop trailing characters until text, suffix and placeholder fit in the max lines
                while (layoutTest.getLineCount() > targetLine) {
                    // Each pass removes one character. If the text runs out, the loop stops even
                    // though the layout may still overflow.
                    int findIndex = workingText.length() - 1;
                    if (findIndex == -1)
                        break;
                    workingText = workingText.substring(0, findIndex);
                    fullText = workingText + expandSuffix + placeholderText;
                    layoutTest = buildLayout(fullText);
                }
                workingText = workingText + expandSuffix;

            }
        }
        Log.d("workingText", workingText);
        setText(workingText);
        if (needExpand) {
            append(expandSuffix);
            // LinkMovementMethod lets clickable spans in the text receive taps.
            ExpandLongTextView.this.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    ViewTreeObserver.OnPreDrawListener preDrawListener;

    public void setExpandText(String originText) {
        // A width of 0 means the view is not laid out yet. The listener is kept in preDrawListener
        // and is given the text to apply later.
        if (getWidth() == 0) {
            preDrawListener = new ExpandPreDrawListener(this,originText);
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        } else
            setOriginText(originText);
    }


    public void setExpandWidth(int expandWidth) {
        this.expandWidth = expandWidth;

    }

    @Override
    public void setMaxLines(int maxlines) {
        maxLinesLimit = maxlines;
        super.setMaxLines(maxlines);
    }


    public void setMoreView(View moreView) {
        this.moreView = moreView;
        // The more view starts hidden and is shown only when setOriginText cuts the text. Its
        // clicks go to a MoreClickListener that holds this view.
        moreView.setVisibility(GONE);
        moreView.setOnClickListener(new MoreClickListener(this));
    }
}
