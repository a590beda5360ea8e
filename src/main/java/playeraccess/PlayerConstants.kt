/*
 * Declares nothing, and the private constructor prevents creating instances elsewhere.
 */
package playeraccess

class PlayerConstants private constructor()
