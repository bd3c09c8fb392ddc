/*
 * Emits a single null into the collector when invokeSuspend runs.
 */
package screenshot

class NullFileEmitter(
    private val collector: ExistingFileCollector
) {

    suspend fun invokeSuspend() {
        collector.emit(null)
    }
}
