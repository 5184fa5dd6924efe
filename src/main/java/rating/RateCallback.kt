package rating

import androidx.fragment.app.FragmentActivity
import app.util.ReviewRequester

/** Takes the stars picked in RateDialog: four or five ask for the in-app review. */
class RateCallback(private val activity: FragmentActivity) : (Int) -> Unit {
    override fun invoke(stars: Int) {
        if (stars >= 4) {
            ReviewRequester(activity)()
        }
    }
}
