/*
 * Data-binding mapper for the app module. Both of its layout tables are empty, so it binds no
 * layouts itself: layout-id lookups give 0 and binder lookups give null. It names the
 * base-adapters mapper and the live UI library's mapper as dependencies, and resolves BR variable
 * ids 0 to 10 to their names.
 */
package com.nj.baijiayun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final SparseIntArray bindingTags;

  static {
    // Empty table, so bindingTags.get(layoutId) returns its default of 0 for every id, and the tag
    // checks in both getDataBinder overloads are never reached.
    bindingTags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the library mappers whose layouts and variables are bound outside this module.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    return  mappers;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids outside 0 to 10 are not in the SparseArray, so the result is null; for example, 4 gives
    // "chatFragment".
    return BrIdNameMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (bindingTags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (bindingTags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdNameMap {
    static final SparseArray<String> brNames = new SparseArray<String>(12);
    static {
      // Id 0 is the "_all" entry, which comes before the named variables.
      brNames.put(0, "_all");
      brNames.put(1, "handsupViewModel");
      brNames.put(2, "viewmodel");
      brNames.put(3, "errorModel");
      brNames.put(4, "chatFragment");
      brNames.put(5, "checkUnique");
      brNames.put(6, "loadingFragment");
      brNames.put(7, "errorFragment");
      brNames.put(8, "message");
      brNames.put(9, "user");
      brNames.put(10, "pptviewmodel");
    }
  }
}
