/*
 * Resolves this module's layouts and tags into concrete data-binding classes. A static
 * SparseIntArray turns each layout resource id into a small local constant. getDataBinder switches
 * on that constant and checks the root view's tag string to pick the binding class, including one
 * of three screen-width variants for the PPT menu. getLayoutId runs the other way, from tag string
 * to resource id, and convertBrIdToString turns a BR variable id back into its name.
 * collectDependencies lists the library's base adapters mapper as its one dependency.
 */
package com.baijiayun.live.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.databinding.BjyPadItemHandsupBindingImpl;
import com.baijiayun.live.ui.databinding.BjyPadLayoutItemOnlineUserBindingImpl;
import com.baijiayun.live.ui.databinding.FragmentHandsupListBindingImpl;
import com.baijiayun.live.ui.databinding.FragmentLoadingPadBindingImpl;
import com.baijiayun.live.ui.databinding.FragmentPadErrorBindingImpl;
import com.baijiayun.live.ui.databinding.ItemPadChatBindingImpl;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBindingImpl;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBindingSw480dpImpl;
import com.baijiayun.live.ui.databinding.LayoutPptMenuBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_BJYPADITEMHANDSUP = 1;

  private static final int LAYOUT_BJYPADLAYOUTITEMONLINEUSER = 2;

  private static final int LAYOUT_FRAGMENTHANDSUPLIST = 3;

  private static final int LAYOUT_FRAGMENTLOADINGPAD = 4;

  private static final int LAYOUT_FRAGMENTPADERROR = 5;

  private static final int LAYOUT_ITEMPADCHAT = 6;

  private static final int LAYOUT_LAYOUTPPTMENU = 7;

  /**
   * Capacity 7 matches the seven layouts put below; keys are resource ids and values are the
   * LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.bjy_pad_item_handsup, LAYOUT_BJYPADITEMHANDSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.bjy_pad_layout_item_online_user, LAYOUT_BJYPADLAYOUTITEMONLINEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.fragment_handsup_list, LAYOUT_FRAGMENTHANDSUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.fragment_loading_pad, LAYOUT_FRAGMENTLOADINGPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.fragment_pad_error, LAYOUT_FRAGMENTPADERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.item_pad_chat, LAYOUT_ITEMPADCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.baijiayun.live.ui.R.layout.layout_ppt_menu, LAYOUT_LAYOUTPPTMENU);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependent mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a view inflated from item_pad_chat yields 6 and reaches the LAYOUT_ITEMPADCHAT
    // case, while an unknown layout id yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout folder and file the root came from; without it no binding class
      // can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BJYPADITEMHANDSUP: {
          if ("layout/bjy_pad_item_handsup_0".equals(tag)) {
            return new BjyPadItemHandsupBindingImpl(component, view);
          }
          // A tag from another layout or folder means the view does not match this layout id, so
          // it is rejected instead of being bound with the wrong class.
          throw new IllegalArgumentException("The tag for bjy_pad_item_handsup is invalid. Received: " + tag);
        }
        case  LAYOUT_BJYPADLAYOUTITEMONLINEUSER: {
          if ("layout/bjy_pad_layout_item_online_user_0".equals(tag)) {
            return new BjyPadLayoutItemOnlineUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bjy_pad_layout_item_online_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDSUPLIST: {
          if ("layout/fragment_handsup_list_0".equals(tag)) {
            return new FragmentHandsupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handsup_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGPAD: {
          if ("layout/fragment_loading_pad_0".equals(tag)) {
            return new FragmentLoadingPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPADERROR: {
          if ("layout/fragment_pad_error_0".equals(tag)) {
            return new FragmentPadErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pad_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPADCHAT: {
          if ("layout/item_pad_chat_0".equals(tag)) {
            return new ItemPadChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pad_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPPTMENU: {
          // The three layout_ppt_menu variants share one resource id, so only the tag's folder
          // prefix tells sw600dp, sw480dp and the default apart, and each gets its own binding
          // class.
          if ("layout-sw600dp/layout_ppt_menu_0".equals(tag)) {
            return new LayoutPptMenuBindingSw600dpImpl(component, view);
          }
          if ("layout-sw480dp/layout_ppt_menu_0".equals(tag)) {
            return new LayoutPptMenuBindingSw480dpImpl(component, view);
          }
          if ("layout/layout_ppt_menu_0".equals(tag)) {
            return new LayoutPptMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ppt_menu is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout-sw480dp/layout_ppt_menu_0" returns R.layout.layout_ppt_menu, as do the
    // other two variant tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to inspect, so the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag; no branch builds a
    // binding, so every path ends in null or an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, such as 11.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 10 match the BR constants of the same names; the initial capacity of 12 exceeds the
     * eleven entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handsupViewModel");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "errorModel");
      sKeys.put(4, "chatFragment");
      sKeys.put(5, "checkUnique");
      sKeys.put(6, "loadingFragment");
      sKeys.put(7, "errorFragment");
      sKeys.put(8, "message");
      sKeys.put(9, "user");
      sKeys.put(10, "pptviewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Nine tag keys map onto seven layout ids because the three layout_ppt_menu tags share one id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/bjy_pad_item_handsup_0", com.baijiayun.live.ui.R.layout.bjy_pad_item_handsup);
      sKeys.put("layout/bjy_pad_layout_item_online_user_0", com.baijiayun.live.ui.R.layout.bjy_pad_layout_item_online_user);
      sKeys.put("layout/fragment_handsup_list_0", com.baijiayun.live.ui.R.layout.fragment_handsup_list);
      sKeys.put("layout/fragment_loading_pad_0", com.baijiayun.live.ui.R.layout.fragment_loading_pad);
      sKeys.put("layout/fragment_pad_error_0", com.baijiayun.live.ui.R.layout.fragment_pad_error);
      sKeys.put("layout/item_pad_chat_0", com.baijiayun.live.ui.R.layout.item_pad_chat);
      sKeys.put("layout-sw600dp/layout_ppt_menu_0", com.baijiayun.live.ui.R.layout.layout_ppt_menu);
      sKeys.put("layout-sw480dp/layout_ppt_menu_0", com.baijiayun.live.ui.R.layout.layout_ppt_menu);
      sKeys.put("layout/layout_ppt_menu_0", com.baijiayun.live.ui.R.layout.layout_ppt_menu);
    }
  }
}
