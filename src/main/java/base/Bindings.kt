package base

import android.view.View
import java.lang.reflect.ParameterizedType

/**
 * Makes the hand-written view binding that [owner]'s class names as its base class's type argument, through the
 * binding's static `bind(View)`.
 */
@Suppress("UNCHECKED_CAST")
fun <B> bindingOf(owner: Any, root: View): B {
    var type = owner.javaClass.genericSuperclass
    var cls: Class<*> = owner.javaClass
    while (type !is ParameterizedType) {
        cls = cls.superclass
        type = cls.genericSuperclass
    }
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    return bindingClass.getMethod("bind", View::class.java).invoke(null, root) as B
}
