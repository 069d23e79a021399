/*
 * Converts a RawResponse into a ConvertedResponse built from its body's value. Any other input
 * type throws ClassCastException.
 */
package garteto;

public final class ResponseConverter extends BaseConverter {
    public ResponseConverter(Class targetType) {
        super(targetType);
    }

    @Override
    public final Object convert(Object input) {
        RawResponse response = (RawResponse) input;
        return new ConvertedResponse(response.getBody().getValue());
    }
}
