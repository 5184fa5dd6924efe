// Stand-in for IronSource's test-suite screen (IronSource is not used): records that its posted UI step ran.
package com.ironsource.mediationsdk.testSuite

class TestSuiteActivity {
    var steps = 0
        private set

    companion object {
        @JvmStatic
        fun d(activity: TestSuiteActivity) {
            activity.steps++
        }
    }
}
