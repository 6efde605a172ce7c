package app.donations.mapper;

/**
 * Adapts a function over the upstream into a stream transformer.
 */
public final class DonationsEmitterAdapter implements io.reactivex.SingleTransformer {
    public final kotlin.jvm.functions.Function1 function;

    @Override
    public final io.reactivex.SingleSource apply(io.reactivex.Single upstream) {
        // Applies the function afresh on every call; a result of another type fails the cast.
        return (io.reactivex.SingleSource) function.invoke(upstream);
    }

    public DonationsEmitterAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }
}
