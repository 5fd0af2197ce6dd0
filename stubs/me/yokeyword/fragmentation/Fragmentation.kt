// Stand-in for Fragmentation (me.yokeyword.fragmentation): the global settings builder.
package me.yokeyword.fragmentation

class Fragmentation private constructor(val isDebug: Boolean) {
    class FragmentationBuilder internal constructor() {
        private var debug = false
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun install(): Fragmentation = Fragmentation(debug).also { instance = it }
    }

    companion object {
        @Volatile
        private var instance: Fragmentation? = null

        /**
         * Before install(), each call makes a new instance that is not kept, while the library
         * stores its default.
         */
        @JvmStatic
        fun getDefault(): Fragmentation = instance ?: Fragmentation(false)

        @JvmStatic
        fun builder() = FragmentationBuilder()
    }
}
