package com.nj.baijiayun.module_public.consts;

/**
 * What a collection is of, and the request field that carries the collected item's id.
 */
public class CollectKeys {
    public static final int TYPE_COURSE = 1;
    public static final int TYPE_BOOK = 2;

    public static String getIdKey(int type) {
        // Any type other than TYPE_BOOK, including unknown ones, gets "course_basis_id".
        return type == TYPE_BOOK ? "book_id" : "course_basis_id";
    }
}
