package helpers

import databinding.NotificationBinding

/** The alert screen's place callbacks; 3: the resolved place shows under the status. */
class MapLoadedCallback(private val binding: NotificationBinding, private val which: Int) : (String) -> Unit {
    override fun invoke(place: String) {
        when (which) {
            3 -> binding.addressText.text = place
        }
    }
}
