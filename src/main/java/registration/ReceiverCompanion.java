package registration;

/**
 * Companion of com.elmezo.BrinoMexReceiver; it holds nothing.
 */
public final class ReceiverCompanion {
}
