package com.dorlevan.base

import c.c.a.p.a

/**
 * Declares no members of its own; everything comes from the superclass.
 */
class BaseGlideApp : a()
