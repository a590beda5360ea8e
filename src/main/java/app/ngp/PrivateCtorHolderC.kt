package app.ngp

/**
 * Has only a private constructor, so no outside code can make instances.
 */
class PrivateCtorHolderC private constructor()
