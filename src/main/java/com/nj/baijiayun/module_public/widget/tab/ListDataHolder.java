/*
 * Marker interface with no members, implemented by tabs holding list data of type T.
 */
package com.nj.baijiayun.module_public.widget.tab;

public interface ListDataHolder<T> {
}
