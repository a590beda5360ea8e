/*
 * A class with no members and a private constructor, so no code outside it can create instances.
 */
package app.ngp

public class SyntheticConstructorHolder private constructor()
