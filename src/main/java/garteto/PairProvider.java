/*
 * Combines two string providers into a SignalPair, calling the first provider before the second
 * each time get runs.
 */
package garteto;

public final class PairProvider implements Supplier {
  public final Provider<String> first;
  public final Provider<String> second;

  public PairProvider(Provider<String> first, Provider<String> second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    String str1 = first.get();
    String str2 = second.get();
    return new SignalPair(str1, str2);
  }
}
