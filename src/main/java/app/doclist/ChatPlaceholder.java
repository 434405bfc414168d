/*
 * An empty public class with no fields or methods.
 */
package app.doclist;

public class ChatPlaceholder {
}
