/*
 * Maps an integer resource id to its string; ContextStringProvider implements it with a Context.
 */
package app.resources;

public interface StringProvider
{
	String getString(int id);
}
