package app.util.registry;

/**
 * Marker interface for registries.
 */
public interface Registry {

}
