/*
 * Has no members, and its private constructor blocks outside instantiation.
 */
package playeraccess

class AccessConstants private constructor()
