package com.ur.polyscope.logging.naming;

/**
 * Gives the names that programs may not use because the controller reserves them.
 */
public interface ReservedNamesProvider {

	/**
	 * Gets all controller reserved keywords
	 *
	 * @return all controller reserved keywords
	 */
	String[] getAllKeywords();
}
