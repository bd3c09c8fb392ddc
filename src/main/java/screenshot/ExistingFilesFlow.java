package screenshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each upstream value passes through ExistingFileCollector before it reaches the given collector.
 */
@SuppressWarnings("unchecked")
public final class ExistingFilesFlow implements Flow {
    public final Flow upstream;

    public ExistingFilesFlow(Flow upstreamFlow) {
        this.upstream = upstreamFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collect = upstream.collect(new ExistingFileCollector(collector), continuation);
        // The suspension marker is passed back unchanged so the caller stays suspended; otherwise
        // Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
