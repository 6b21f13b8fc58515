// Engine stand-in: menu button types.
package su.quaravex.engine.manager.api.gui;

public enum ContentType {
	EXIT, RETURN, NEXT, BACK
}
