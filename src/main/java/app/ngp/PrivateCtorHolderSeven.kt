package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderSeven private constructor()
