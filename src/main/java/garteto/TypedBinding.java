/*
 * Combines BindingSource and BindingSink for one value type T.
 */
package garteto;

public interface TypedBinding<T> extends BindingSource<T>, BindingSink<T> {
}
