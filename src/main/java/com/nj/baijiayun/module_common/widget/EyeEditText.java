/*
 * An edit text whose end drawable is a round dot. showPassword switches the input type between
 * hidden and visible password and recolours the dot. onTouchEvent calls showPassword when a touch
 * ends over the dot.
 */
package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field with an eye at its end: a tap on the eye shows or hides the password (the eye is
 * dark while the password shows).
 */
public class EyeEditText extends AppCompatEditText {

    private final GradientDrawable eye = new GradientDrawable();
    private boolean passwordShown;

    public EyeEditText(Context context) {
        this(context, null);
    }

    public EyeEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        // 20dp in pixels: at density 2.0 the dot is 40px wide and 40px high.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        eye.setShape(GradientDrawable.OVAL);
        eye.setSize(size, size);
        setCompoundDrawablesWithIntrinsicBounds(null, null, eye, null);
        // Starts hidden, which also sets the password input type for the first time.
        showPassword(false);
    }

    public void showPassword(boolean shown) {
        passwordShown = shown;
        // Changing the input type can move the cursor, so its end is kept here and put back
        // afterwards, clamped to the current text length.
        int selection = getSelectionEnd();
        setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        eye.setColor(shown ? 0xFF333333 : 0xFFCCCCCC);
        if (selection >= 0) setSelection(Math.min(selection, length()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a touch counts. The dot's area is its intrinsic width just inside the
        // right padding: for example, width 300, padding 10 and dot 40 toggle for x from 250. The
        // event is consumed, so the field does not handle it.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eye.getIntrinsicWidth()) {
            showPassword(!passwordShown);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
