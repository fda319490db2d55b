package listeners

import android.app.Dialog
import android.view.View

/** 4: the confirm dialog's No closes it and nothing else happens. */
class DialogDismissAction(private val dialog: Dialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
