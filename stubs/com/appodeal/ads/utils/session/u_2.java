// Stand-in for the ad SDK's writer of a session's fields into a JSON object.
package com.appodeal.ads.utils.session;

import com.appodeal.ads.ext.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class u_2 implements Function1<JsonObjectBuilder, Unit> {
    private final d_2 session;

    public u_2(d_2 session) {
        this.session = session;
    }

    @Override
    public Unit invoke(JsonObjectBuilder builder) {
        builder.hasValue("session_id", session.id);
        builder.hasValue("start", session.start);
        builder.hasValue("end", session.end);
        return Unit.INSTANCE;
    }
}
