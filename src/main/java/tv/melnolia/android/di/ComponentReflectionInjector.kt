package tv.melnolia.android.di

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Injects any object through the component's inject overload for its class, looked up by
 * reflection; when the class has none, its superclasses are tried in turn.
 */
class ComponentReflectionInjector<T : Any>(private val componentClass: Class<T>, private val component: T) {

    private val methods: Map<Class<*>, Method> = componentClass.methods
        .filter { it.name == "inject" && it.parameterTypes.size == 1 }
        .associateBy { it.parameterTypes[0] }

    fun inject(target: Any) {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val method = methods[type]
            if (method != null) {
                try {
                    method.invoke(component, target)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                return
            }
            type = type.superclass
        }
        throw IllegalArgumentException("${componentClass.name} has no inject method for ${target.javaClass.name}")
    }
}
