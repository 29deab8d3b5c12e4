// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the class of Composer.Empty.
package N;

public final class U_2 {
}
