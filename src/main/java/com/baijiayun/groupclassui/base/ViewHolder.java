/*
 * Caches one row's child views by id, and tags the row with itself so the adapter can find the
 * holder when the row is reused.
 */
package com.baijiayun.groupclassui.base;

import android.util.SparseArray;
import android.view.View;

/**
 * One list row of a CommonAdapter, caching the views it looks up.
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // A lookup that found nothing caches null, so the next call searches again.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
