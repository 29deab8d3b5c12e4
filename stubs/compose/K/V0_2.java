// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Typography (the styles the screens read).
package K;

import G0.J_2;

public final class V0_2 {
    public final J_2 e = new J_2();
    public final J_2 f = new J_2();
    public final J_2 i = new J_2();
    public final J_2 k = new J_2();
    public final J_2 l = new J_2();
}
