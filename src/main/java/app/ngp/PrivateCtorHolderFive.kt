package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderFive private constructor()
