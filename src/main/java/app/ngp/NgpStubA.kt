/*
 * Declares an empty class whose private constructor blocks creating instances from outside.
 */
package app.ngp

class NgpStubA private constructor()
