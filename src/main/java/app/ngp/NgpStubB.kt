/*
 * Declares an empty class; its private constructor stops outside code from creating it.
 */
package app.ngp

class NgpStubB private constructor()
