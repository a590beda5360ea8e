package app.ngp

/** Empty companion holder without members. */
class PrivateCtorHolderOne private constructor()
