/*
 * The private constructor and empty body leave no way to create an instance.
 */
package app.ngp

class NgpEmptyHolderA private constructor()
