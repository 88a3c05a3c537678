package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = ArrayList<InitializerEntry<*>>()

    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the entries, so initializers added after build never reach that
        // factory.
        return BaseApplication(*initializers.toTypedArray())
    }

    /**
     * [clazz] 타입에 대한 초기화 함수 등록
     * @param clazz 생성할 객체의 클래스
     * @param initializer 객체를 생성하는 초기화 함수
     */
    fun <VM : Any> addInitializer(clazz: KClass<VM>, initializer: (Any?) -> VM) {
        // Entries keep registration order.
        initializers.add(
            InitializerEntry(
                clazz.java,
                initializer,
            )
        )
    }
}
