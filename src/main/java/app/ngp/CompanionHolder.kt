/*
 * Declares an empty class whose private constructor blocks creating instances from outside it.
 */
package app.ngp

class CompanionHolder private constructor()
