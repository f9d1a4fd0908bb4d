package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

public abstract class ChannelFlowOperator<S, T>(
    @JvmField val f: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel creation had not been used
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // The operator's context is merged with the caller's context at collect time, so the
            // fast path depends on where collect is called.
            val collectContext = currentCoroutineContext()
            val newContext = collectContext + context // compute resulting collect context
            // If merging adds nothing, upstream runs directly in the caller's coroutine, with no
            // channel and no context switch.
            if (newContext == collectContext)
                return k(collector) // fast path -- don't do anything
            // When both contexts have the same dispatcher, only the context is swapped, with no
            // channel and no dispatch.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // same interceptor in both contexts: switch the context without dispatching
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Every other case, including any explicit buffer capacity, goes through ChannelFlow's
        // channel-based producer.
        return super.collect(collector)
    }

    // Collects upstream in newContext while emitting to the collector in the original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // SendingCollector and NopCollector pass through unwrapped. Every other collector is
        // wrapped so that its emissions run in the caller's context.
        val originalContextCollector = when (collector) {
            is SendingCollector<*>, is NopCollector -> collector
            else -> UndispatchedContextCollector(collector, currentCoroutineContext())
        }
        // Thread context elements of newContext are installed while upstream runs in that context.
        return withContextUndispatched(newContext, originalContextCollector, threadContextElements(newContext)) { k(it) }
    }

    override suspend fun collectTo(scope: ProducerScope<T>) =
        k(SendingCollector(scope))

    abstract suspend fun k(collector: FlowCollector<T>)

    override fun toString(): String = "$f -> ${super.toString()}"
}
