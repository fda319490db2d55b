package listeners

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/** Delete in an empty code box moves back to the box before it. */
class CodeKeyListener(private val boxes: List<EditText>, private val position: Int, private val index: Int) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && boxes[position].text.isEmpty() && position > 0) {
            boxes[position - 1].requestFocus()
            return true
        }
        return false
    }
}
