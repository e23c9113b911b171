package app.data;

/**
 * An ad source: its id and its demand source name.
 */
public class AdData {

    /**
     * Both fields are public and mutable, and stay null until set.
     */
    public String id;
    public String demandSourceName;
}
