// Stand-in for the ad SDK's record of one app session.
package com.appodeal.ads.utils.session;

public final class d_2 {
    public final long id;
    public final long start;
    public final long end;

    public d_2(long id, long start, long end) {
        this.id = id;
        this.start = start;
        this.end = end;
    }
}
