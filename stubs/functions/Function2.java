package functions;

/** Stand-in name for Kotlin's kotlin.jvm.functions.Function2 (also the form of a suspend lambda). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
