package app.push.registration;

import com.elmezo.MainActivity;

public final class EmptyStringSupplier implements functions.Function0 {
    @Override
    public final Object invoke() {
        int marker = MainActivity.INIT_MARKER;
        // Always supplies an empty string; reading the marker does not affect the result.
        return "";
    }
}
