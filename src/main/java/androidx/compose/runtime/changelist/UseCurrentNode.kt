package androidx.compose.runtime.changelist

import androidx.compose.runtime.Applier
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.RememberManager

class UseCurrentNode(
    ints: Int,
    objects: Int,
    mask: Int
) : Operation(ints, objects, mask) {
    companion object {
        @JvmField
        val INSTANCE: UseCurrentNode = UseCurrentNode(0, 0, 3)
    }

    // Notifies the current node, which must be a ComposeNodeLifecycleCallback.
    override fun execute(
        container: OperationArgContainer<*>,
        applier: Applier,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        // The cast throws ClassCastException when the node is not a ComposeNodeLifecycleCallback,
        // so onReuse() is never reached.
        val node = applier.current as ComposeNodeLifecycleCallback
        node.onReuse()
    }
}
