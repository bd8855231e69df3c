package tv.melnolia.common.model.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.KClass

/**
 * The app's event bus: posted events reach the subscribers registered for their class at that
 * moment.
 */
@Singleton
class RxBus @Inject constructor() {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T : Any> register(eventClass: KClass<T>): Observable<T> = bus.ofType(eventClass.java)
}
