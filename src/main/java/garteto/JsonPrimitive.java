/*
 * Wraps one JSON scalar value, a Boolean, Number or String, and converts it on demand between
 * those forms. Text becomes a number lazily through Gson's LazilyParsedNumber, and numbers become
 * text through their own toString. equals and hashCode compare numbers by value across types, so
 * integral wrappers of different widths match and hash alike.
 */
package garteto;

import com.google.gson.internal.LazilyParsedNumber;
import java.math.BigInteger;

public final class JsonPrimitive extends JsonPrimitiveBase {
    public final Object value;

    public JsonPrimitive(Boolean value) {
        // getClass() on a null argument throws NullPointerException, so these constructors never
        // store null.
        value.getClass();
        this.value = value;
    }

    public JsonPrimitive(Number number) {
        number.getClass();
        this.value = number;
    }

    public JsonPrimitive(String str) {
        str.getClass();
        this.value = str;
    }

    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            // Only the listed types count: Float, Double, BigDecimal and a LazilyParsedNumber
            // built from text are all non-integral.
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    public boolean getAsBoolean() {
        // Non-Boolean values go through Boolean.parseBoolean, so only the text "true", in any
        // case, yields true; the number 1 yields false.
        return this.value instanceof Boolean ? ((Boolean) this.value).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        // A String that is not a number fails only when the returned number is read, not here.
        return this.value instanceof String ? new LazilyParsedNumber((String) this.value) : (Number) this.value;
    }

    public String getAsString() {
        return this.value instanceof Number ? getAsNumber().toString() : this.value instanceof Boolean ? ((Boolean) this.value).toString() : (String) this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        JsonPrimitive other;
        if (obj != null && JsonPrimitive.class == obj.getClass()) {
            other = (JsonPrimitive) obj;
            if (this.value == null) {
                return other.value == null;
            } else if (isIntegral(this) && isIntegral(other)) {
                return getAsNumber().longValue() == other.getAsNumber().longValue();
            } else {
                // Mixed kinds fall back to Object.equals, so the text "5" never equals the number
                // 5.
                if (!(this.value instanceof Number) || !(other.value instanceof Number)) {
                    return this.value.equals(other.value);
                }
                double a = getAsNumber().doubleValue();
                double b = other.getAsNumber().doubleValue();
                // NaN is counted equal to NaN, which == alone would not do; Float 1.0f and Double
                // 1.0 are equal as doubles.
                return a == b || (Double.isNaN(a) && Double.isNaN(b));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        long doubleToLongBits;
        if (isIntegral(this)) {
            // Integral values hash by their long value, so Integer 5 and Long 5L, equal under
            // equals, get the same hash.
            doubleToLongBits = getAsNumber().longValue();
        } else if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        } else {
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64 bits into 32 by XOR of the high and low halves, in the same way as
        // Long.hashCode.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }
}
