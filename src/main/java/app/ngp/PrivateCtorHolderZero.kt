package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderZero private constructor()
