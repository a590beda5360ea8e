package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderNine private constructor()
