package base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

/**
 * A dialog that inflates [getLayoutId], makes its binding [B], then sets up its views and their clicks.
 */
abstract class BaseDialog<B : Any>(context: Context) : Dialog(context) {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun bindButtons()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(getLayoutId(), null)
        binding = bindingOf(this, root)
        setContentView(root)
        initView()
        bindButtons()
    }
}
