package com.dorlevan.base

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Declares no members of its own; everything comes from the superclass.
 */
@GlideModule
class BaseGlideApp : AppGlideModule()
