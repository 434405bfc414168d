/*
 * Wraps a root view and a current target view that starts at the root, so calls made before id()
 * act on the root itself. Each id() call moves the target to the matching descendant, or to null
 * when none matches. The setters that follow apply only when the target is non-null and of the
 * right type, and are skipped silently otherwise.
 */
package com.baijiayun.groupclassui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * Chained view lookup: id() picks a view under the root, the other calls act on it and return the query.
 */
public class QueryPlus {

    private final View root;
    private View view;

    protected QueryPlus(View root) {
        this.root = root;
        this.view = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(@IdRes int id) {
        // findViewById searches the root's tree, and each call replaces the target rather than
        // narrowing from the previous one.
        view = root.findViewById(id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        return (T) view;
    }

    /**
     * Returns the root, not the current target; use view() for that.
     */
    public View getView() {
        return root;
    }

    /**
     * Does nothing unless the target is a TextView, for example after id() picked an ImageView.
     */
    public QueryPlus text(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    public QueryPlus text(@StringRes int resId) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
        return this;
    }

    /**
     * The colour resource is resolved against the target view's own context.
     */
    public QueryPlus textColor(@ColorRes int colorRes) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        }
        return this;
    }

    public QueryPlus image(@DrawableRes int resId) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public Observable<Object> clicks() {
        return RxView.clicks(view);
    }

    public QueryPlus enable(boolean enable) {
        if (view != null) {
            view.setEnabled(enable);
        }
        return this;
    }

    public QueryPlus visibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
        return this;
    }

    /**
     * visible, invisible and gone are shorthands for visibility with the matching View constant.
     */
    public QueryPlus visible() {
        return visibility(View.VISIBLE);
    }

    public QueryPlus invisible() {
        return visibility(View.INVISIBLE);
    }

    public QueryPlus gone() {
        return visibility(View.GONE);
    }
}
