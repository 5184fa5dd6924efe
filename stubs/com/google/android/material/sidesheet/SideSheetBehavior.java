// Stand-in for Material's SideSheetBehavior (Material is not used): its drag helper, state and settle runnable.
package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    /** The drag helper; null until a sheet view is laid out. */
    public ViewDragHelper i;
    /** The current state; 2 is SETTLING. */
    public int h;

    /** Sets the state. */
    public void b(int state) {
        h = state;
    }

    /** The runnable that keeps a sheet settling toward its target state. */
    public static class c_2 {
        public int a;
        public boolean b;
        public final SideSheetBehavior this$0;

        public c_2(SideSheetBehavior behavior) {
            this$0 = behavior;
        }

        /** Reposts settling toward {@code state}. */
        public void a(int state) {
            a = state;
            b = true;
        }
    }
}
