/*
 * Inflates getLayoutId's layout without attaching it, builds the binding B from its root through
 * bindingOf, and once the view is created runs initViews and then setupClickListeners, so both may
 * use binding.
 */
package base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment that inflates [getLayoutId], makes its binding [B], then sets up its views and their clicks.
 */
abstract class BaseBindingFragment<B : Any> : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun setupClickListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(getLayoutId(), container, false)
        binding = bindingOf(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
    }

    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        // A null bundle starts the activity with no extras.
        startActivity(Intent(requireContext(), cls).apply { bundle?.let(::putExtras) })
    }
}
