// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the change list's Operation (type only).
package androidx.compose.runtime.changelist;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

public abstract class Operation {
    public Operation(int ints, int objects, int mask) {
    }

    public abstract void execute(OperationArgContainer<?> container, Applier applier, SlotWriter slots, RememberManager rememberManager);
}
