package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderTwo private constructor()
