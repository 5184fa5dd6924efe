/*
 * Inflates the subclass's layout and binds it into mBinding, then calls initView and
 * setupClickListeners in that order. It also offers shortcuts for starting other activities.
 */
package ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import base.bindingOf

/**
 * An activity that shows [getLayoutId], makes its binding [B], then sets up its views and their clicks.
 */
abstract class BaseActivity<B : Any> : FragmentActivity() {
    lateinit var mBinding: B

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun setupClickListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(getLayoutId(), null)
        setContentView(root)
        // mBinding is set here, before initView, so subclasses may read it from initView onwards
        // but not earlier in onCreate.
        mBinding = bindingOf(this, root)
        initView()
        setupClickListeners()
    }

    /**
     * A null bundle starts the activity without extras.
     */
    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        startActivity(Intent(this, cls).apply { bundle?.let(::putExtras) })
    }

    @Suppress("DEPRECATION")
    fun openActivityForResult(requestCode: Int, cls: Class<*>, bundle: Bundle?) {
        startActivityForResult(Intent(this, cls).apply { bundle?.let(::putExtras) }, requestCode)
    }

    fun finishActivity() {
        finish()
    }
}
