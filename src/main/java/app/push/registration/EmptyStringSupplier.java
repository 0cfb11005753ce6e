package app.push.registration;

import com.elmezo.MainActivity;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {
    @Override
    public final Object invoke() {
        int marker = MainActivity.INIT_MARKER;
        // Always supplies an empty string; reading the marker does not affect the result.
        return "";
    }
}
