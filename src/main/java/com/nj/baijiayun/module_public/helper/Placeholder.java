/*
 * An empty package-private class with no members or behavior.
 */
package com.nj.baijiayun.module_public.helper;

class Placeholder {
}
