/*
 * Empty deprecated final class with no members, state or behaviour.
 */
package app.compat;

@Deprecated
public final class LegacyBaseAlias {
}
