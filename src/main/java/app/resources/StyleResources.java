/*
 * Exposes one style resource id as a public static int that other classes read.
 */
package app.resources;

public abstract class StyleResources {
    public static int styleId = 2131886864;
}
