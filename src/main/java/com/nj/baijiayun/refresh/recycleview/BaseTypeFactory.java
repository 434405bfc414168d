/*
 * Turns item classes into view types and back into holders. getItemViewType looks up the item's
 * exact class in holderMap and numbers the holder class by its place in holderTypes;
 * createViewHolder later reads that same list, so a type must pass through getItemViewType before
 * its holder can be built.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TypeFactory over holderMap, item class to holder class, which registerHolders fills. Each
 * holder class is one view type; a holder class needs a (ViewGroup parent) constructor.
 */
public abstract class BaseTypeFactory implements TypeFactory {

    protected final Map<Class<?>, Class<? extends BaseViewHolder>> holderMap = new HashMap<>();

    private final List<Class<?>> holderTypes = new ArrayList<>();

    public abstract void registerHolders();

    public abstract int getHolderCount();

    private Map<Class<?>, Class<? extends BaseViewHolder>> holders() {
        // Lazy registration; if registerHolders puts nothing in, it is called again on every
        // lookup.
        if (holderMap.isEmpty()) registerHolders();
        return holderMap;
    }

    @Override
    public int getItemViewType(Object data) {
        // Lookup is by exact class, so a subclass of a registered item class finds no holder and
        // throws.
        Class<? extends BaseViewHolder> holderClass = holders().get(data.getClass());
        if (holderClass == null) {
            throw new IllegalArgumentException("no holder registered for " + data.getClass().getName());
        }
        return toViewType(holderClass);
    }

    /**
     * The view type of a holder class.
     */
    protected int toViewType(Class<?> holderClass) {
        // Types are numbered in order of first use: holder A seen first is 0, then B is 1, and A
        // again stays 0; item classes sharing a holder share one type.
        int type = holderTypes.indexOf(holderClass);
        if (type < 0) {
            holderTypes.add(holderClass);
            type = holderTypes.size() - 1;
        }
        return type;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        try {
            return (BaseViewHolder) holderTypes.get(viewType).getConstructor(ViewGroup.class).newInstance(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create holder " + holderTypes.get(viewType).getName(), e);
        }
    }
}
