/*
 * Declares the app's Glide module by extending AppGlideModule without overrides.
 */
package com.netflix.mediaclient

import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

class NetflixGlideModule : BaseGlideModule()
