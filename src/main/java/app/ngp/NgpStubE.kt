/*
 * Declares an empty class; outside code cannot create it because its constructor is private.
 */
package app.ngp

class NgpStubE private constructor()
