package adresult;

/**
 * Stand-in for the ads SDK's load error: why an ad did not load.
 */
public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
