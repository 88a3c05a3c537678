package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = InitializerViewModelFactoryBuilder()

    fun build(): ViewModelProvider.Factory {
        // toTypedArray copies the entries, so initializers added after build never reach that
        // factory.
        return initializers.build()
    }

    /**
     * [clazz] 타입에 대한 초기화 함수 등록
     * @param clazz 생성할 객체의 클래스
     * @param initializer 객체를 생성하는 초기화 함수
     */
    fun <VM : ViewModel> addInitializer(clazz: KClass<VM>, initializer: (CreationExtras) -> VM) {
        // Entries keep registration order.
        initializers.addInitializer(clazz, initializer)
    }
}
