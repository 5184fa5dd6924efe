// Stand-in for the ad SDK's revenue-reporting helpers that the shrunk build moved here (Java: Kotlin cannot declare package kotlin): records each revenue event.
package kotlin.jvm.internal;

import android.content.Context;

import com.applovin.mediation.MaxAd;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    /** One recorded revenue event. */
    public static final class RevenueEvent {
        public final MaxAd ad;
        public final double revenue;
        public final String network;
        public final int source;
        public final String adUnitId;
        public final String tag;

        RevenueEvent(MaxAd ad, int source, String adUnitId, String tag) {
            this.ad = ad;
            this.revenue = ad.getRevenue();
            this.network = ad.getNetworkName();
            this.source = source;
            this.adUnitId = adUnitId;
            this.tag = tag;
        }
    }

    /** Paid-ad revenue events, with the source code that reported them. */
    public static final List<RevenueEvent> paid = new ArrayList<>();
    /** Revenue events keyed by ad unit id and the caller's tag. */
    public static final List<RevenueEvent> keyed = new ArrayList<>();

    private i_2() {
    }

    public static void u(Context context, MaxAd ad, int source) {
        paid.add(new RevenueEvent(ad, source, ad.getAdUnitId(), null));
    }

    public static void x(MaxAd ad, String adUnitId, String tag) {
        keyed.add(new RevenueEvent(ad, 0, adUnitId, tag));
    }
}
