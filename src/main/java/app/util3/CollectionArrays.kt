/*
 * Copies a collection's elements into an array, going by what the iterator yields rather than
 * trusting the reported size. Both overloads grow the array by about half when it fills and more
 * elements remain, and trim it when the iterator ends early. The second overload reuses the
 * caller's array when it is large enough and marks the end with null; otherwise it allocates an
 * array of the same component type.
 */
package app.util3

object CollectionArrays {
    private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return EMPTY_ARRAY
        val it = collection.iterator()
        if (!it.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // Growth is about 1.5 times: at i = 10, (31) ushr 1 gives 15; when that is not
                // above i, the size is capped at Int.MAX_VALUE - 2, and at the cap an
                // OutOfMemoryError is thrown.
                val newSize = (i * 3 + 1) ushr 1
                result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
            } else if (!it.hasNext())
                // A reported size of 5 with only 3 elements gives a copy of length 3.
                return result.copyOf(i)
        }
    }


    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // An empty collection still clears the first slot so the caller sees no elements.
            return if (array.isNotEmpty()) array.apply { this[0] = null } else array
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return if (array.isNotEmpty()) array.apply { this[0] = null } else array
        }
        // 배열과 같은 원소 타입으로 새 배열 생성
        var result =
            if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result

                val newSize = (i * 3 + 1) ushr 1
                result = result.copyOf(if (newSize > i) newSize else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError())
            } else if (!it.hasNext()){
                return if (result === array) {
                    // The null just after the last copied element marks where the elements end
                    // when the caller's array was longer.
                    array[i] = null
                    array
                } else {
                    result.copyOf(i)
                }
            }
        }
    }
}
