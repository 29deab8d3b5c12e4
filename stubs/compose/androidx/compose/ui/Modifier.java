// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier, its Companion (the empty
// modifier, named Modifier.Companion as Java reads it) and Modifier.Node (type only).
package androidx.compose.ui;

public interface Modifier {
    Companion Companion = new Companion();

    final class Companion implements Modifier {
        private Companion() {
        }
    }

    abstract class Node {
        public Node node;
        public boolean isAttached;
        public int kindSet;
        public int aggregateChildKindSet;
        public Node child;
    }
}
