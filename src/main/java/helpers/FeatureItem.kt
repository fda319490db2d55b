package helpers

import android.view.View
import android.widget.RadioButton

/** A row of the feature-interest screen: the tappable row, its radio button and the key it stores. */
class FeatureItem(val layout: View, val radioButton: RadioButton, val key: String)
