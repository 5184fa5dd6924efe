// Stand-in for IronSource's test-suite step forwarder (IronSource is not used): forwards a posted step to its target.
package com.ironsource.mediationsdk.testSuite.e

import com.ironsource.mediationsdk.testSuite.c.a_2

object b {
    @JvmStatic
    fun c(target: a_2) {
        target.steps++
    }
}
