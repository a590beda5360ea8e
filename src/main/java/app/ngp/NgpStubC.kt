/*
 * Declares an empty class that outside code cannot create, because its constructor is private.
 */
package app.ngp

class NgpStubC private constructor()
