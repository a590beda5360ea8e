package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderSix private constructor()
