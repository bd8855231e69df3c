// Stand-in for nucleus5 (not served by any registry here): only the annotation that the app's
// screens carry. BaseActivity and BaseFragment read it to create their presenter.
package nucleus5.factory

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RequiresPresenter(val value: KClass<*>)
