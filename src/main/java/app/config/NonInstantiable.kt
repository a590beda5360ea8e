/*
 * Declares a memberless type whose private constructor blocks creation outside the class.
 */
package app.config

class NonInstantiable private constructor()
