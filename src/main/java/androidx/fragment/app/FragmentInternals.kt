package androidx.fragment.app

/**
 * Bridge to package-private fragment members that the shrunk build's merged callbacks reach.
 */
object FragmentInternals {
    /** Cancels a special-effects operation; [operation] must be a `SpecialEffectsController.Operation`. */
    @JvmStatic
    fun cancelOperation(operation: Any?) {
        (operation as SpecialEffectsController.Operation).cancel()
    }

    /** Restores the view lifecycle owner's saved registry state once, then drops it. */
    @JvmStatic
    fun restoreViewRegistryState(fragment: Fragment) {
        fragment.mViewLifecycleOwner!!.performRestore(fragment.mSavedViewRegistryState)
        fragment.mSavedViewRegistryState = null
    }
}
