/*
 * Dialog for grading and commenting on a course. Submit dismisses the dialog and passes the text
 * and whole-star grade to the submit listener. Every dismiss, including the one from submit,
 * passes the same values to the change listener as a draft. setCommentInfo pre-fills both fields.
 */
package com.nj.baijiayun.module_public.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.RatingBar;

import com.nj.baijiayun.module_public.R;

/**
 * A course comment: a star grade and the text. Submit hands both on; closing the dialog hands on the
 * draft as it stands.
 */
public class CommentDialog extends Dialog {
    /**
     * Gets the text as typed and the rating cast to int, so 3.5 stars gives 3.
     */
    public interface OnCommentListener {
        void onComment(String content, int grade);
    }

    private final RatingBar ratingBar;
    private final EditText editText;
    /**
     * Both listeners start as null, and a null listener makes its event do nothing.
     */
    private OnCommentListener changeListener;
    private OnCommentListener submitListener;

    public CommentDialog(Activity activity) {
        super(activity, R.style.BasicCommonDialog);
        setContentView(R.layout.public_dialog_comment);
        ratingBar = findViewById(R.id.rating_bar);
        editText = findViewById(R.id.dialog_base_edit);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Because submit dismisses, the change listener also receives the submitted text and
            // grade.
            dismiss();
            if (submitListener != null) {
                submitListener.onComment(editText.getText().toString(), (int) ratingBar.getRating());
            }
        });
        setOnDismissListener(d -> {
            if (changeListener != null) {
                changeListener.onComment(editText.getText().toString(), (int) ratingBar.getRating());
            }
        });
    }

    public CommentDialog setOnCommentChangeListener(OnCommentListener listener) {
        changeListener = listener;
        return this;
    }

    public CommentDialog setOnCommentSubmitListener(OnCommentListener listener) {
        submitListener = listener;
        return this;
    }

    public void showDialog() {
        show();
    }

    /**
     * Only content and grade are applied to the views.
     */
    public void setCommentInfo(boolean commented, String content, int grade) {
        editText.setText(content);
        ratingBar.setRating(grade);
    }
}
