/*
 * Builds a RequestImpl from fixed source data and a tag. The source itself is passed only when
 * includeSource is true, but the name and value always come from source.info.
 */
package garteto;

public final class RequestFactory implements RequestProvider {

    // fields -------------------------------------------------------------------------------------

    public final SourceData source;
    public final String tag;
    public final boolean includeSource;

    // constructors -------------------------------------------------------------------------------

    public RequestFactory(SourceData source, String tag, boolean includeSource) {
        this.source = source;
        this.tag = tag;
        this.includeSource = includeSource;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final Request create() {
        SourceData source = this.source;
        String tag = this.tag;
        boolean includeSource = this.includeSource;

        // The getClass call acts as a null check: a null source throws NullPointerException here,
        // even when includeSource is false.
        source.getClass();

        SourceData source2 = includeSource ? source : null;
        SourceInfo info = source.info;

        return new RequestImpl(tag, source2, info.name, info.value);
    }
}
