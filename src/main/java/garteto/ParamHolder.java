/*
 * Keeps only the given ParamSource. The ParamFactory argument is not stored.
 */
package garteto;

public final class ParamHolder {
    public final ParamSource wrapper;

    public ParamHolder(final ParamSource wrapper, final ParamFactory paramFactory) {
        this.wrapper = wrapper;
    }
}
