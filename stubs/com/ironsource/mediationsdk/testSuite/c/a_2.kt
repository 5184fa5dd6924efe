// Stand-in for an IronSource test-suite step target (IronSource is not used): counts the steps forwarded to it.
package com.ironsource.mediationsdk.testSuite.c

class a_2 {
    var steps = 0
}
