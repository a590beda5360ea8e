package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderEight private constructor()
