/*
 * Has only a private constructor, so code outside it cannot create instances.
 */
package app.ngp

class PrivateConstructorStub private constructor()
