package com.nj.baijiayun.module_main.ui;

import com.nj.baijiayun.module_main.fragment.ListFragment;

/**
 * The home screen's "Index" tab: the home page list.
 */
public class IndexFragment extends ListFragment {
}
