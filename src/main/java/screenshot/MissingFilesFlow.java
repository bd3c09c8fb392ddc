package screenshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Each upstream value passes through MissingFileCollector before it reaches the given collector.
 */
@SuppressWarnings("unchecked")
public final class MissingFilesFlow implements Flow {
    public final Flow upstream;

    public MissingFilesFlow(Flow sourceFlow) {
        this.upstream = sourceFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult = upstream.collect(new MissingFileCollector(collector), continuation);
        // The suspension marker is passed back unchanged so the caller stays suspended; otherwise
        // Unit.
        return collectResult == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collectResult : Unit.INSTANCE;
    }
}
