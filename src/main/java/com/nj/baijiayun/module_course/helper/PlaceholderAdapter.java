/*
 * Adapter that reports zero items, so RecyclerView never asks it to create or bind a holder;
 * CourseHelper.createPlaceholderAdapter wraps it in a HeadFootAdapter.
 */
package com.nj.baijiayun.module_course.helper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class PlaceholderAdapter extends RecyclerView.Adapter {
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
      int viewType) {
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

  }

  @Override
  public int getItemCount() {
    return 0;
  }
}
