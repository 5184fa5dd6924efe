package home

import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the home screen's content; [completion] is R8's leftover coroutine parameter and is not used.
 */
class RefreshTask(private val model: HomeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.load()
    }
}
