/*
 * Implements Pikkel by supplying the pikkelBundle property it overrides.
 */
package com.github.dalvovel.pikkel

import android.os.Bundle

class PikkelDelegate : Pikkel {
    /**
     * Each delegate gets its own Bundle, which starts empty.
     */
    override val pikkelBundle: Bundle = Bundle()
}
