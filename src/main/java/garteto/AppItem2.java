package garteto;

/**
 * One entry of the database-urls answer: where the database zip is, and the versions the server
 * holds.
 */
public class AppItem2 {

    private String url;

    /**
     * Versions arrive as text: compared as strings, "10" sorts before "9".
     */
    private String versionCode;

    private String packageName;

    private String databaseVersion;

    public String getUrl() {
        return url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDatabaseVersion() {
        return databaseVersion;
    }
}
