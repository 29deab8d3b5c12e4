package O

import G.o_2
import H3.f_2
import N.F0_2
import N.j_2
import N.t_2

class B_2(
    oldNode: Int,
    newNode: Int,
    oldSlot: Int
) : C_2(oldNode, newNode, oldSlot) {
    companion object {
        @JvmField
        val c: B_2 = B_2(0, 0, 3)
    }

    // Notifies the current node, which must be a ComposeNodeLifecycleCallback.
    override fun a(
        applier: o_2<*>,
        node: f_2,
        slots: F0_2,
        rememberManager: t_2
    ) {
        // The cast throws ClassCastException when the node is not a j_2, so b() is never reached.
        val newNode = node.m() as j_2
        newNode.b()
    }
}
