package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = ArrayList<ViewModelInitializer<*>>()

    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the entries, so initializers added after build never reach that
        // factory.
        return InitializerViewModelFactory(*initializers.toTypedArray())
    }

    /**
     * [clazz] 타입에 대한 초기화 함수 등록
     * @param clazz 생성할 객체의 클래스
     * @param initializer 객체를 생성하는 초기화 함수
     */
    fun <VM : Any> addInitializer(clazz: KClass<VM>, initializer: (Any?) -> VM) {
        // Entries keep registration order.
        initializers.add(
            ViewModelInitializer(
                clazz.java,
                initializer,
            )
        )
    }
}
