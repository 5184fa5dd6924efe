/*
 * Stores true under "rated" in the private "data" preferences, ignoring its argument. The write
 * uses commit, which is synchronous.
 */
package app.util

import android.app.Activity
import android.content.Context

class RatedPrefsSetter(
    private val activity: Activity
) : (Void?) -> Unit {
    override fun invoke(info: Void?) {
            activity.getSharedPreferences("data", Context.MODE_PRIVATE).apply {
                this.edit().apply {
                    this.putBoolean("rated",true)
                    this.commit()
                }

            }
 }
}
