/*
 * Empty public class in the ads manager package, with no members.
 */
package ads.manager;

public class EmptyHolder {}
