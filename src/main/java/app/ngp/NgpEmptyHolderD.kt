/*
 * With only a private constructor and no body, nothing can instantiate this class.
 */
package app.ngp

class NgpEmptyHolderD private constructor()
