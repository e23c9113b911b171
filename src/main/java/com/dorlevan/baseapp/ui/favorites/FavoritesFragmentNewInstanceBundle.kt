package com.dorlevan.baseapp.ui.favorites

import android.os.Bundle

//favoriler fragmentı argüman almaz, bundle boş kalır
object FavoritesFragmentNewInstanceBundle : (Bundle) -> Unit{
    /**
     * Nothing is written to the bundle, since this screen takes no arguments.
     */
    override fun invoke(args: Bundle){
        args.apply {
        }
    }
}
