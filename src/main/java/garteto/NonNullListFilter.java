package garteto;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns a copy of the given list without its null entries.
 */
public final class NonNullListFilter implements Transformer {
   public static final Transformer nullFilter = new NonNullListFilter();

   @Override
   public final Object apply(Object input) {
      List list = (List)input;
      ArrayList result = new ArrayList();

      // Each element must be an AdEntry, or the loop throws ClassCastException. The input list is
      // not modified.
      for (AdEntry entry : (List<AdEntry>) list) {
         if(entry != null) {
            result.add(entry);
         }
      }

      return result;
   }
}
