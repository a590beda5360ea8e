/*
 * Declares a class whose only constructor is private, so no outside code can instantiate it.
 */
package app.auth

class LoginConstants private constructor()
