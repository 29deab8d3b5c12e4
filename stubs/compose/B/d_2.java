// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RoundedCornerShape.
package B;

public final class d_2 implements J2.r_2 {
}
