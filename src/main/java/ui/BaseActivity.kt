package ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import base.bindingOf

/** A screen that shows [getLayoutId], makes its binding [B], then sets up its views and their clicks. */
abstract class BaseActivity<B : Any> : FragmentActivity() {
    lateinit var mBinding: B

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun setupClickListeners() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        mBinding = bindingOf(this, requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        initView()
        setupClickListeners()
    }

    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        startActivity(Intent(this, cls).apply { bundle?.let(::putExtras) })
    }

    fun openActivityForResult(requestCode: Int, cls: Class<*>, bundle: Bundle?) {
        startActivityForResult(Intent(this, cls).apply { bundle?.let(::putExtras) }, requestCode)
    }

    fun finishActivity() {
        finish()
    }
}
