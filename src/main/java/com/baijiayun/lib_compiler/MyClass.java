/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.baijiayun.lib_compiler;

public class MyClass {
}
