// Stand-in for the billing library's purchase manager (no billing service is used): it answers unpaid.
package billing

class PurchaseManager private constructor() {
    /** Whether the premium purchase is owned: false, as no purchase can be made here; only a test sets it. */
    var isPurchased: Boolean = false

    companion object {
        private val instance = PurchaseManager()

        @JvmStatic
        fun getInstance(): PurchaseManager = instance
    }
}
