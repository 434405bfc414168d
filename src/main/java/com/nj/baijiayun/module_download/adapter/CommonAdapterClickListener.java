/*
 * Forwards a row click to the adapter's item listener with the position, the view and the item at
 * that index, and does nothing when no listener is set.
 */
package com.nj.baijiayun.module_download.adapter;

import android.view.View;

class CommonAdapterClickListener extends CommonAdapter.PositionClickListener {
  final CommonAdapter adapter;

  CommonAdapterClickListener(CommonAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onPositionClick(int pos, View v) {
    if (adapter.itemClickListener != null) {
      adapter.itemClickListener.onItemClick(pos, v, adapter.items.get(pos));
    }
  }
}
