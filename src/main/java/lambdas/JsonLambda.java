package lambdas;

import appodealdata.AppodealSnapshot;
import com.appodeal.ads.ext.JsonArrayBuilder;
import com.appodeal.ads.ext.JsonObjectBuilder;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// JSON builder bodies, selected by index: 6 fills an array with events, 7 an object with a snapshot's values.
public final class JsonLambda implements Function1<Object, Unit> {
    private final Object source;
    private final int index;

    public JsonLambda(Object source, int index) {
        this.source = source;
        this.index = index;
    }

    /**
     * The builder's type must match the index or the cast throws ClassCastException.
     */
    @Override
    public Unit invoke(Object builder) {
        // Any index other than 6 takes the snapshot branch, so source must then be an
        // AppodealSnapshot.
        if (index == 6) {
            ((JsonArrayBuilder) builder).putValues((List<?>) source);
        } else {
            ((AppodealSnapshot) source).values.forEach(((JsonObjectBuilder) builder)::hasValue);
        }
        return Unit.INSTANCE;
    }
}
