/*
 * Exposes one theme style id as a public static int that other classes read.
 */
package app.resources;

public abstract class ThemeResources {
    public static int themeStyleId = 2130903279;
}
