/*
 * Declares an empty public class that has no members or behaviour.
 */
package app.mockserver;

public class ConstructorTag {}
