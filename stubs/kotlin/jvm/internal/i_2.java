// Stand-in for the ad SDK's revenue-reporting helpers that the shrunk build moved here (Java: Kotlin cannot declare package kotlin): records each revenue event.
package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The context and ad are taken as Object: a class in package kotlin is loaded outside Robolectric's sandbox, where
 * Android and SDK types are other classes than the caller's.
 */
public final class i_2 {
    /** One recorded revenue event. */
    public static final class RevenueEvent {
        public final Object ad;
        public final int source;
        public final String adUnitId;
        public final String tag;

        RevenueEvent(Object ad, int source, String adUnitId, String tag) {
            this.ad = ad;
            this.source = source;
            this.adUnitId = adUnitId;
            this.tag = tag;
        }
    }

    /** Paid-ad revenue events, with the source code that reported them (2 = MAX). */
    public static final List<RevenueEvent> paid = new ArrayList<>();
    /** Revenue events keyed by ad unit id and the caller's tag. */
    public static final List<RevenueEvent> keyed = new ArrayList<>();

    private i_2() {
    }

    public static void u(Object context, Object ad, int source) {
        paid.add(new RevenueEvent(ad, source, null, null));
    }

    public static void x(Object ad, String adUnitId, String tag) {
        keyed.add(new RevenueEvent(ad, 0, adUnitId, tag));
    }
}
