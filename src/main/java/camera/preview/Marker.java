/*
 * Empty interface with no members to implement.
 */
package camera.preview;

public interface Marker {}
