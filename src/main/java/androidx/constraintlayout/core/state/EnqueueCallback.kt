package androidx.constraintlayout.core.state

/** R8's merged callback for an enqueued download request; kind 0 (the download dialog's) needs nothing done. */
class EnqueueCallback(private val kind: Int) : ya.l_2<oa.l_2> {
    override fun a(result: oa.l_2) {
    }
}
