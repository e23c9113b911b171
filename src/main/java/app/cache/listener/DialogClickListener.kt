/*
 * Adapts a lambda to a dialog click listener, passing the dialog and ignoring which button was
 * pressed.
 */
package app.cache.listener

import android.content.DialogInterface

class DialogClickListener(val listener: (dialog: DialogInterface) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        listener.invoke(dialog)
    }


}
