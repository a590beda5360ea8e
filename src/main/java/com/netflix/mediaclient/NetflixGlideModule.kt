package com.netflix.mediaclient

import glide.BaseGlideModule

class NetflixGlideModule : BaseGlideModule()
