// Stand-in for AnyLayer (per.goweii.anylayer): Layer, the members the app calls.
package per.goweii.anylayer

abstract class Layer {
    abstract fun show()

    abstract fun dismiss()

    abstract fun isShown(): Boolean
}
