/*
 * Sort direction; QueryBuilder.sortBy treats only ASC as ascending.
 */
package raltetia.DeathLocator.mlib.data.query;

public enum Sort {
    ASC, DESC
}
