// Stand-in for IronSource's test-suite screen (IronSource is not used): its posted UI step does nothing.
package com.ironsource.mediationsdk.testSuite

class TestSuiteActivity {
    companion object {
        @JvmStatic
        fun d(activity: TestSuiteActivity) {
        }
    }
}
