/*
 * Declares an empty class with a private constructor, so outside code cannot create instances.
 */
package app.ngp

class NgpStubD private constructor()
