package O

import G.o_2
import H3.f_2
import N.F0_2
import N.j_2
import N.t_2

class B_2(
    ints: Int,
    objects: Int,
    mask: Int
) : C_2(ints, objects, mask) {
    companion object {
        @JvmField
        val c: B_2 = B_2(0, 0, 3)
    }

    // Notifies the current node, which must be a ComposeNodeLifecycleCallback.
    override fun a(
        container: o_2<*>,
        applier: f_2,
        slots: F0_2,
        rememberManager: t_2
    ) {
        // The cast throws ClassCastException when the node is not a j_2, so b() is never reached.
        val newNode = applier.m() as j_2
        newNode.b()
    }
}
