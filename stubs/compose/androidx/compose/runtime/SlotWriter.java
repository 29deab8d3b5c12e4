// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: SlotWriter (type only).
package androidx.compose.runtime;

public class SlotWriter {
}
