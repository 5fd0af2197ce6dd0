// Stand-in for an obfuscated event bus of the ad SDK glue (vendor-only, no public names; written as
// the code calls it): c(key, type) is the channel, d(value) posts to it through LiveEventBus.
package f.p.a

import com.jeremyliao.liveeventbus.LiveEventBus

object a_2 {
    @JvmStatic
    fun <T> c(key: String, type: Class<T>): Channel<T> = Channel(key, type)

    class Channel<T>(private val key: String, private val type: Class<T>) {
        fun d(value: T) {
            LiveEventBus.get(key, type).post(value)
        }
    }
}
