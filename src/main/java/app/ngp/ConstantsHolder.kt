/*
 * Declares a class that has only a private constructor, so code outside it cannot create
 * instances.
 */
package app.ngp

class ConstantsHolder private constructor()
