package com.ur.polyscope.logging.internal;

import com.ur.controllerinterface.ReservedNamesG5;
import com.ur.polyscope.logging.naming.ReservedNamesProvider;

/**
 * Class wrapping controller reserved names
 */

public class ReservedNamesProviderImpl implements ReservedNamesProvider {

	/**
	 * Gets all controller reserved keywords
	 *
	 * @return all controller reserved keywords
	 */
	public String[] getAllKeywords() {
		// Delegates directly to the controller's keyword list and adds no names of its own.
		return ReservedNamesG5.getAllKeywords();
	}
}
