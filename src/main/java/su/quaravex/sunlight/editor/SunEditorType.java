/*
 * Keys for the home editor's actions, one per editable action.
 */
package su.quaravex.sunlight.editor;

public enum SunEditorType {
	HOME_CHANGE_LOCATION,
	HOME_CHANGE_RESPAWN,
	HOME_CHANGE_PUBLIC,
	HOME_ADD_INVITE,
	HOME_DELETE,
}
