package com.valvozo.business.component;

public interface Toaster {

    void toast2(CharSequence msg, int duration, int gravity);

    final class DefaultImpls {
        /**
         * Bit 2 of mask swaps in the default duration and bit 4 the default gravity, so mask 6
         * uses both. A non-null last argument throws.
         */
        public static void toast(Toaster $this, CharSequence msg, int duration, int gravity, int mask, Object object) {
            if (!(object == null)) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toast");
            }
            int duration2 = (mask & 2) != 0 ? ToasterKt.defaultDuration() : duration;
            int gravity2 = (mask & 4) != 0 ? ToasterKt.defaultGravity() : gravity;
            $this.toast2(msg, duration2, gravity2);
        }
    }
}
