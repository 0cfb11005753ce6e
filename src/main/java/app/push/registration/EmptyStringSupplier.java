package app.push.registration;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Always supplies an empty string.
        return "";
    }
}
