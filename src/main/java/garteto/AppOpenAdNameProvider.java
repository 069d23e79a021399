/*
 * Supplies the constant key "app_open_ad" to each caller of get.
 */
package garteto;

public final class AppOpenAdNameProvider implements Supplier {
    @Override
    public final Object get() {
        return "app_open_ad";
    }
}
