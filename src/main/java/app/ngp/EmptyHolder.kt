/*
 * Declares no members and only a private constructor, so ordinary code cannot create an instance.
 */
package app.ngp

public class EmptyHolder private constructor()
