package z1;

/**
 * Stand-in for the ads SDK's ad request, built from its builder a_2. It carries nothing here.
 */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
