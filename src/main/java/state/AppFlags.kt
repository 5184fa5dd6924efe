package state

/** App-wide flags; [active] goes false once the rating flow starts. */
object AppFlags {
    var active: Boolean = true
}
