package per.zhou.bluespp;

public final class R {

    private R() {}

    public static final class string {
        private string() {} // Uninstantiable.

        public static int app_name = 2131820579;
    }
}
