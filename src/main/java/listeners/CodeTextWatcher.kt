package listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

/** A digit typed moves on to the next box; the code entered so far (the boxes in order) goes to enteredId. */
class CodeTextWatcher(private val position: Int, private val boxes: List<EditText>, private val enteredId: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 1 && position < boxes.size - 1) {
            boxes[position + 1].requestFocus()
        }
        enteredId.element = boxes.joinToString("") { it.text.toString() }
    }
}
